package app.ads.popup.content

import O00O0O00.oooO000.oooO000.ooOoo0.clock.TimeTicker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmptyScreenFragmentTest {

    // The card screen, made as DefaultFragmentFactory makes it: its title is a hidden string (empty),
    // its clock is bound to the time model, and then it follows the battery monitor's state, whose
    // battery service name is a hidden string too: the monitor fails to start there, so the page stops
    @Test
    fun pageBindsTheClockThenStopsAtTheBatteryMonitor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = EmptyScreenFragment()

        val error = assertThrows(LinkageError::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        val reason = (error.cause?.message ?: error.message).toString()
        assertTrue(reason, reason.contains("BatteryManager") || reason.contains("app.ad.lifecycle.monitor.Battery"))

        val binding = fragment.requireBinding()
        assertEquals("", binding.titleText.text.toString())
        assertEquals(ViewModelProvider(activity).get(TimeTicker::class.java), binding.viewModel)
    }
}
