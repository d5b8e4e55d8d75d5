package app.sdk.config

import app.platform.core.config.hub.ConfigCallback
import app.ui.widget.dialog.countdown.CountdownDialog
import com.vimedia.core.kinetic.config.ADConfig

// Hands out the ad SDK's loaded configs: the ad config and the key-value (mm) config; it fails while one has not loaded.
class AdConfigProvider private constructor() {
    val config: ADConfig
        get() = ConfigCallback.instance().adConfig!!

    val countdown: CountdownDialog
        get() = ConfigCallback.instance().mmConfig!!

    companion object {
        private val instance by lazy { AdConfigProvider() }

        fun get(): AdConfigProvider = instance
    }
}
