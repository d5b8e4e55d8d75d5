/*
 * Checks that a view given a listener through setOnDebouncedClick counts two back-to-back clicks
 * as one, and counts a click again after a pause.
 */
package app.network.connectivity

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickDebounceTest {

    @Test
    fun clicksWithinHalfASecondCountOnce() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        setOnDebouncedClick(view) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // After this 600 ms wait the third click is counted, so the count moves from 1 to 2.
        Thread.sleep(600)
        view.performClick()
        assertEquals(2, clicks)
    }
}
