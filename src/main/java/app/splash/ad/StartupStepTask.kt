/*
 * Startup step that logs its step tag and then tries to connect through the shared network
 * monitor. A callback stored on the monitor lowers pendingCount and runs onComplete. If connect
 * returns true, the step stops there. Otherwise it registers a network-state listener and a config
 * observer tied to the activity's lifecycle. It then launches an SDK init coroutine in the
 * activity's scope and runs pending bootstrap initialization.
 */
package app.splash.ad

import androidx.lifecycle.lifecycleScope
import app.cache.store2.AppConfigManager
import app.config.AppBootstrap
import app.config.pipeline.PipelineConfig
import app.core.base.common.task.base.StepTaskBase
import app.media.download.ResultCallback
import app.network.connectivity.NetworkChangeListener
import app.network.connectivity.NetworkMonitor
import app.network.connectivity.NetworkStateListener
import app.network.connectivity.PermissionRequester
import app.network.connectivity.SdkInitStep
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class StartupStepTask(
    val callback: SimpleStartupActivity.StepCallback,
    val pendingCount: AtomicInteger,
    val onComplete: Runnable
) : StepTaskBase() {

    override fun runStep() {

        PermissionRequester.createPermissionHelper().info(
            StringDecoder.decode(byteArrayOf(), 30) + callback.step.tag() +
                StringDecoder.decode(byteArrayOf(), 219)
        )

        val connectivityMonitor = NetworkMonitor.monitorLazy.value
        val activity = callback.activity
        // Each call lowers pendingCount by one and then runs onComplete. It ignores the Boolean it
        // receives.
        val checkCallback = ResultCallback<Boolean> { _ ->
            pendingCount.decrementAndGet()
            onComplete.run()
        }
        // The callback is assigned before connect runs, so it is already in place during that
        // call.
        connectivityMonitor.pendingCallback = checkCallback
        val connected = connectivityMonitor.connect(Base64Decryptor.decrypt(byteArrayOf(), 131), false)
        // A true result skips the listener registration, the init coroutine and the bootstrap call
        // below.
        if (connected) return

        PipelineConfig.DEFAULT_HOLDER.get().pendingQueue.add(
            activity, NetworkStateListener(connectivityMonitor)
        )
        AppConfigManager.instance.configLiveData.observe(
            activity, NetworkChangeListener(connectivityMonitor)
        )
        // The launched Job is kept on the monitor. Because it runs in lifecycleScope, it is
        // cancelled when the activity is destroyed.
        connectivityMonitor.pendingJob = activity.lifecycleScope.launch { SdkInitStep(connectivityMonitor)() }
        Base64Decryptor.decrypt(byteArrayOf(), 98)
        AppBootstrap.runPendingInit()
    }
}
