package app.store2.notification

import app.config.EventDispatcher

// Exposure events of the bottom tabs: each one goes to the app's analytics hub.
object NotificationStore {
    fun track(event: String) {
        EventDispatcher.track(event)
    }
}
