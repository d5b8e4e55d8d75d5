package app.ad.lifecycle.monitor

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
        // (a test that ran before in this JVM may have failed the class's start already: then it is a NoClassDefFoundError)
        val error = assertThrows(LinkageError::class.java) { Battery.refresh() }
        val reason = (error.cause?.message ?: error.message).toString()
        assertTrue(reason, reason.contains("null cannot be cast to non-null type android.os.BatteryManager") || reason.contains("app.ad.lifecycle.monitor.Battery"))
    }
}
