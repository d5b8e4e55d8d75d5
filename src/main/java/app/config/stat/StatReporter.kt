package app.config.stat

import app.deeplink.Tracker

/** The stats reporter that AppBootstrap adds to the event hub: hands each event on to the app's tracker. */
class StatReporter : Tracker {
    override fun track(event: String) {
        Tracker.track(event)
    }

    override fun trackWithParams(event: String, params: Map<String, String>) {
        Tracker.trackWithParams(event, params)
    }
}
