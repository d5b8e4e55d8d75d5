package app.analytics

import app.config.EventDispatcher
import app.deeplink.Tracker
import org.junit.Assert.assertEquals
import org.junit.Test

class EventTrackerTest {

    // A screen's error record reaches the event hub's listeners with its parameters; the parameter
    // keys are hidden strings, empty here, so the last value put (the screen) is the one kept
    @Test
    fun recordReachesListeners() {
        val sent = mutableListOf<Map<String, String>>()
        EventDispatcher.addListener(object : Tracker {
            override fun track(event: String) {}
            override fun trackWithParams(event: String, params: Map<String, String>) {
                sent.add(params)
            }
        })

        EventTracker.recordError("disk full", "clean")

        assertEquals(listOf(mapOf("" to "clean")), sent)
    }
}
