package app.config

import app.deeplink.Tracker
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics hub: event listeners (trackers such as the one an SDK analyse service adds
 * at init) register here, and every event sent through it is handed to each of them.
 */
object EventDispatcher {

    private val listeners = CopyOnWriteArrayList<Tracker>()

    val instance: EventDispatcher
        get() = this

    val INSTANCE: EventDispatcher
        get() = this

    val navigator: EventDispatcher
        get() = this

    fun addListener(listener: Tracker) {
        listeners.add(listener)
    }

    fun track(event: String) {
        for (listener in listeners) {
            listener.track(event)
        }
    }

    fun trackWithParams(event: String, params: Map<String, String>) {
        for (listener in listeners) {
            listener.trackWithParams(event, params)
        }
    }

    fun dispatchEvent(name: String, data: Map<String, String>) {
        trackWithParams(name, data)
    }

    fun onEvent(event: String, params: Map<String, String>) {
        trackWithParams(event, params)
    }

    fun report(event: String, params: Map<String, String>) {
        trackWithParams(event, params)
    }

    fun trackEvent(event: String) {
        track(event)
    }

    fun dispatch(event: String) {
        track(event)
    }

    fun navigate(event: String) {
        track(event)
    }

    fun openPage(event: String) {
        track(event)
    }
}
