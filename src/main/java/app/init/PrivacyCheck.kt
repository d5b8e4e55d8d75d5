package app.init

import android.app.Application
import com.core.func.callback.ResultMapper
import app.config.EventThrottle

class PrivacyCheck<T, R>(private val application: Application) : ResultMapper<T, R> {

    override fun apply(t: T): R {
        // The device check only runs when monitoring is off; the region check always runs.
        val monitoringEnabled = EventThrottle.isMonitoringEnabled()
        val supportedDevice = if (!monitoringEnabled) EventThrottle.isSupportedDevice(application) else false
        val restrictedRegion = EventThrottle.isRestrictedRegion()
        if (restrictedRegion) {
            EventThrottle.reportEventValue(1)
        }
        return (supportedDevice || monitoringEnabled || restrictedRegion) as R
    }
}
