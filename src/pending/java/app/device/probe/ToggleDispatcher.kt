/*
 * Mirrors an app-state toggle onto the service controller, enabling it when the state turns on and
 * disabling it when it turns off; the companion's decode call runs once, at class initialization.
 */
package app.device.probe

import app.launch2.LauncherRegistry
import app.settings.toggles.listeners.app.AppStateInitCoroutine
import app.settings.toggles.listeners.service.control.ServiceController
import app.security.crypto.StringDecoder

/**
 * Enables or disables the service controller to match the new state.
 */
class ToggleDispatcher : AppStateInitCoroutine {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 255)
        }
    }

    /**
     * No check against the previous state, so a repeated value re-issues the same enable or
     * disable call.
     */
    override fun onStateChanged(enabled: Boolean) {
        LauncherRegistry.getInstance()
        if (enabled) {
            ServiceController.enable()
        } else {
            ServiceController.disable()
        }
    }
}
