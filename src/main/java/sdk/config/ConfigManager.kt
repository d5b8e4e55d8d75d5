/*
 * Keeps one shared ConfigManager, initializes the popup view model once per process, and reacts to
 * configuration change callbacks. ConfigListener logs each change, then, depending on the config
 * type's ordinal, starts either a fetch job or a submit job on an app-wide coroutine scope. A job
 * starts when the change reports success or when the related pipeline queue has no latest entry.
 */
package sdk.config

import core.popup.ui.main.viewmodel.PopupViewModel
import sdk.ui.popup.view.model.callback.ConfigCallback
import app.util.CoroutineUtils
import app.storage.files.DirectoryKey
import app.config.pipeline.PipelineConfig
import app.image.log.Logger
import app.config.pipeline.AdSourceName
import ads.config.helper.ConfigFetchJob
import ads.config.helper.ConfigSubmitJob
import app.cache.http.ScopeLaunchCoroutine
import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import async.core.AppScope
import async.core.io.BrowserViewModel
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean

class ConfigManager {
    /**
     * Set by the first successful init call, so later calls skip the popup view model setup.
     */
    private val initialized = AtomicBoolean(false)

    companion object {
        // The instance is built on first access of instance, not when the class loads.
        private val instanceLazy = CoroutineUtils.lazyOf { ConfigManager() }
        val instance: ConfigManager
            get() = instanceLazy.value

        init {
            StringDecoder.decode(byteArrayOf(), 89)
        }
    }

    fun init(application: Application) {
        // compareAndSet lets only one caller, even across threads, flip false to true and run the
        // initialization.
        if (initialized.compareAndSet(false, true)) {
            PopupViewModel.initialize(application)
        }
    }

    inner class ConfigListener : ConfigCallback {

        override fun onConfigChanged(cfgType: CFGTYPE?, cfgCode: CFGCODE?) {
            Logger.log(
                DirectoryKey.instance,
                StringDecoder.decode(byteArrayOf(), 34),
                Base64Decryptor.decryptBase64(byteArrayOf(), 27) + cfgType +
                    Base64Decryptor.decryptBase64(byteArrayOf(), 188) + cfgCode
            )
            // A null type is only logged, and no job is launched.
            if (cfgType != null) {
                // Dispatch on the config type's position in its enum.
                when (cfgType.ordinal) {
                    1 -> {
                        val controlSuccess = cfgCode == CFGCODE.SUCCESS
                        Logger.log(
                            AdSourceName.instance,
                            StringDecoder.decode(byteArrayOf(), 94),
                            StringDecoder.decode(byteArrayOf(), 238) + controlSuccess
                        )
                        // For example, a failed code with no latest pending entry still launches
                        // the fetch, while a failed code with a pending entry launches nothing.
                        if (controlSuccess || PipelineConfig.getInstance().pendingQueue.latest() == null) {
                            CoroutineUtils.launch(AppScope.instance, BrowserViewModel.instance,
                                block = { ScopeLaunchCoroutine { ConfigFetchJob.run() } })
                        }
                    }

                    0 -> {
                        val submitSuccess = cfgCode == CFGCODE.SUCCESS
                        Logger.log(
                            AdSourceName.instance,
                            Base64Decryptor.decryptBase64(byteArrayOf(), 51),
                            Base64Decryptor.decryptBase64(byteArrayOf(), 161) + submitSuccess
                        )
                        // Same rule as the fetch branch, but it checks the completed queue and
                        // runs the submit job.
                        if (submitSuccess || PipelineConfig.getInstance().completedQueue.latest() == null) {
                            CoroutineUtils.launch(AppScope.instance, BrowserViewModel.instance,
                                block = { ScopeLaunchCoroutine { ConfigSubmitJob.run() } })
                        }
                    }
                }
            }
        }
    }
}
