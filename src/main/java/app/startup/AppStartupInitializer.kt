/*
 * On app creation, outside the processes that ProcessUtils says to skip, this module builds a
 * stream that maps each config update event to a Boolean flag. The flag is true only when
 * ExperimentConfig is enabled and ready and the stored experiment parameter under a decoded key is
 * missing, empty, unparsable or zero. Each computed flag is logged along with the event source and
 * the readiness state.
 */
package app.startup

import android.app.Application
import android.content.Context
import core.app.framework.runtime.module.lifecycle.api.AppLifecycleModule
import app.log.EventLog as AppLog
import core.app.framework.runtime.support.process.ProcessUtils
import io.reactivex.rxjava3.functions.Function as Mapper
import core.base.common.infra.config.ConfigUpdateCenter
import core.base.common.infra.config.update.event.ConfigUpdateEvent
import core.remote.settings.experiment.ExperimentConfig
import core.remote.settings.experiment.store.ExperimentStore
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringCipher

class AppStartupInitializer : AppLifecycleModule {
    override fun isAsync(): Boolean = false
    override fun priority(): Int = 10

    override fun onPostCreate(application: Application) {
    }

    override fun onCreate(application: Application) {
        // Returns before touching config updates when the current process name is one ProcessUtils
        // marks as skipped, so those processes build no mapping at all.
        if (ProcessUtils.shouldSkipInit(ProcessUtils.currentProcessName())) return

        // Each update event emitted by ConfigUpdateCenter goes through ExperimentFlagMapper, so
        // the downstream value is the recomputed flag rather than the event.
        ConfigUpdateCenter.observeUpdates()
                .map(ExperimentFlagMapper)
    }

    object ExperimentFlagMapper :
            Mapper<ConfigUpdateEvent, Boolean> {
        override fun apply(o: ConfigUpdateEvent): Boolean {
            val exp = ExperimentConfig
            var result = true
            // Both checks must pass. Otherwise the else branch forces false no matter what the
            // stored parameters hold.
            if (ExperimentConfig.enabled && exp.isReady()) {
                val key = StringCipher.decrypt(byteArrayOf(), 26)
                val params = ExperimentStore.getParams()
                // The value stays 0 when params are null, the key is absent, the string is empty
                // or parsing throws, and any of these leaves the flag true. For example, "3"
                // parses to 3 and gives false, while "abc" throws, falls back to 0 and gives true.
                var value = 0
                if (params != null) {
                    val raw = params[key]
                    if (!raw.isNullOrEmpty()) {
                        value = try {
                            raw.toInt()
                        } catch (e: Exception) {
                            0
                        }
                    }
                }
                // A non-zero experiment value turns the flag off
                if (value != 0) {
                    result = false
                }
            } else {
                result = false
            }
            // Readiness is read again here, so the logged value reflects the state at logging
            // time, not the check above.
            AppLog.info(StringCipher.decrypt(byteArrayOf(), 44) + result
                    + StringDecoder.decode(byteArrayOf(), 213)
                    + o.source + StringDecoder.decode(byteArrayOf(), 60) + ExperimentConfig.isReady())
            return result
        }
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }
}
