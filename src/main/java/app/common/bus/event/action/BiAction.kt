package app.common.bus.event.action

import androidx.lifecycle.MutableLiveData

/** The app's event bus for the lock-screen pages: chargeEvent carries each charge event to the page that shows it. */
object BiAction {
    val chargeEvent = MutableLiveData<Any?>()
}
