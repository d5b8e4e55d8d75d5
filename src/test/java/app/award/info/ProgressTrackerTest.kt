package app.award.info

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.state.ValueHolder

@RunWith(RobolectricTestRunner::class)
class ProgressTrackerTest {

    // The tracker is one object for the whole test run, and a reward dialog shown before may have moved its
    // progress: start it with no state, as the app does
    @Before
    fun freshTracker() {
        val tracker = ProgressTracker.getInstance()
        ProgressTracker::class.java.getDeclaredField("currentState").apply { isAccessible = true }.set(tracker, null)
        ProgressTracker::class.java.getDeclaredField("stateLazy").apply { isAccessible = true }.set(tracker, lazy { ValueHolder<Float>() })
    }

    // The cash config's URL is a hidden string (empty): the request fails, the config's failure branch
    // takes its default value, and the tracker's progress becomes it
    @Test
    fun progressFallsBackToTheDefaultWhenTheConfigRequestFails() {
        val tracker = ProgressTracker.getInstance()
        tracker.ensureState()
        var tries = 0
        while (tracker.state.value == null && tries++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(8.88f, tracker.progress, 0.0001f)
        assertEquals(90f - 8.88f, tracker.currentState.minValue - tracker.currentState.value, 0.0001f)
    }
}
