package app.device.probe

import app.launch2.LauncherRegistry
import app.settings.toggles.listeners.service.ServiceStateListener
import app.settings.toggles.listeners.service.control.ServiceController
import app.security.crypto.StringDecoder as ByteStrings

/**
 * Passes the new state to the registry's delegate, if one is set,
 * and disables the service controller when the state is turned off.
 */
class Callback2 : ServiceStateListener {
    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 242)
        }
    }

    override fun onStateChanged(enabled: Boolean) {
        LauncherRegistry.getInstance().delegate?.onResult(enabled)

        if (!enabled) {
            ServiceController.disable()
        }
    }
}
