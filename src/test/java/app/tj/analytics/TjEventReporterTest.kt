package app.tj.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TjEventReporterTest {

    // Each event goes to the TJ manager with DeviceInfo's values: the build values, the ROM, the cached id
    // and the app key. Their keys are hidden strings, empty at run time, so each value lands on the one empty
    // key and the last one put, the app key, stays: empty, as the user's consent is not given.
    // The caller's own parameters are added beside it.
    @Test
    fun eventsCarryTheDeviceInfoValues() {
        val reporter = TjEventReporter()
        reporter.track("open")
        reporter.trackWithParams("clean", mapOf("size" to "12"))

        val events = ShadowLog.getLogsForTag("vimedia.TJManager").map { it.msg }
        assertEquals(listOf("event open {=}", "event clean {=, size=12}"), events)
    }
}
