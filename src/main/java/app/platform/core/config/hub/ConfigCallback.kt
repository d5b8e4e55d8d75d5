package app.platform.core.config.hub

import app.ui.widget.dialog.countdown.CountdownDialog
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.CopyOnWriteArrayList
import sdk.ui.popup.view.model.callback.ConfigCallback as ConfigResultListener

// The hub of the ad SDK's config results: the loaded ad and mm configs, the listeners told of config results,
// and the listeners told when the buy channels change.
class ConfigCallback private constructor() {
    @JvmField
    val listeners = CopyOnWriteArrayList<ConfigResultListener>()
    @JvmField
    val channelListeners = CopyOnWriteArrayList<ConfigListenerStub>()
    @JvmField
    var adConfig: ADConfig? = null
    @JvmField
    var mmConfig: CountdownDialog? = null

    fun register(listener: ConfigListenerStub) {
        channelListeners.add(listener)
    }

    // Told when the buy channels change.
    abstract class ConfigListenerStub {
        abstract fun onChanged(primary: String?, secondary: String?)
    }

    companion object {
        private val instance by lazy { ConfigCallback() }

        fun instance(): ConfigCallback = instance
    }
}
