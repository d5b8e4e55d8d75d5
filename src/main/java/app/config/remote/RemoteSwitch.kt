package app.config.remote

import androidx.lifecycle.MutableLiveData

/** The remote on/off switch that the start-up observes (AppBootstrap.isRemoteEnabled reads it). */
object RemoteSwitch {

    /** The switch's state; null until it is known. */
    class SwitchState : MutableLiveData<Boolean>() {
        fun currentValue(): Boolean? = value
    }

    private val state = SwitchState()

    @JvmStatic
    fun state(): SwitchState = state
}
