package app.ad.lifecycle.monitor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryTest {

    // The monitor reads the charging state from the battery service when it starts; that service's
    // name is a hidden string, empty at run time, so the lookup gives null and the monitor's cast fails
    // before any receiver is registered
    @Test
    fun startingTheMonitorStopsAtTheHiddenServiceName() {
        val error = assertThrows(ExceptionInInitializerError::class.java) { Battery.refresh() }
        val cause = error.cause
        assertTrue(cause is NullPointerException)
        assertEquals("null cannot be cast to non-null type android.os.BatteryManager", cause!!.message)
    }
}
