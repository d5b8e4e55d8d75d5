package app.config.env

import app.config.Debugger

/** Which server environment the host uses: active (the test environment) while the debug marker is set. */
object EnvState {
    @JvmStatic
    fun isActive(): Boolean = Debugger.isDebugEnabled()
}
