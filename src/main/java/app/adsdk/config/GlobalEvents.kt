package app.adsdk.config

import androidx.lifecycle.LiveData
import app.ad.lifecycle.monitor.Battery

/** The app-wide state updates that the outside-app pages follow: the battery monitor's state. */
object GlobalEvents {
    val updates: LiveData<Battery.BatteryState>
        get() = Battery.stateHolder
}
