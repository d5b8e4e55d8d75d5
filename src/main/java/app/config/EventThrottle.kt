package app.config

import android.app.Application

/**
 * The privacy switches that the ad pipeline's PrivacyCheck reads: monitoring on, a device on the
 * supported list, a restricted region, and the event value reported when the region is restricted.
 * Nothing in this version sets them, so every check answers false.
 */
object EventThrottle {
    @JvmField
    var monitoringEnabled = false

    @JvmField
    var supportedDevice = false

    @JvmField
    var restrictedRegion = false

    @JvmField
    var eventValue = 0

    fun isMonitoringEnabled(): Boolean = monitoringEnabled

    fun isSupportedDevice(application: Application): Boolean = supportedDevice

    // the form that the main screen, AdLauncher and the wallet views call (imported as DeviceCheck)
    fun isSupportedDevice(): Boolean = supportedDevice

    fun isRestrictedRegion(): Boolean = restrictedRegion

    fun reportEventValue(value: Int) {
        eventValue = value
    }
}
