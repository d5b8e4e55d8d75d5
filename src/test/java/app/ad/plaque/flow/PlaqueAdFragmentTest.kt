/*
 * Runs the plaque ad page inside a Robolectric activity and checks what it reports. Each open
 * queues a one-item ad source list in the pipeline config, adds the fragment with an optional
 * placement, and advances the main looper two seconds. The listener appends each event it receives
 * to one list, in order, for the test to compare.
 */
package app.ad.plaque.flow

import ad.queue.AdItem
import ad.queue.AdSourceList
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.sdk.render.plaque.result.listener.AdEventListener
import app.config.pipeline.PipelineConfig
import app.media.download.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaqueAdFragmentTest {

    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    private fun open(placement: String?): Pair<FragmentActivity, PlaqueAdFragment> {
        PipelineConfig.getInstance().pendingQueue.push(
            Resource(status = 0, data = AdSourceList(listOf(AdItem("plaque", "plaque", "vm"))))
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlaqueAdFragment().apply {
            // A null placement leaves the bundle empty, so the fragment gets no ARG_KEY at all.
            arguments = Bundle().apply { if (placement != null) putString(PlaqueAdFragment.ARG_KEY, placement) }
            adStatusObserver = object : AdEventListener {
                override fun onReady() { events.add("ready") }
                override fun onFailed() { events.add("failed") }
                override fun onClicked() { events.add("clicked") }
                override fun onClosed() { events.add("closed") }
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Two seconds of looper time covers the one-second delay before the ad shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity to fragment
    }

    // A second after it opens, the plaque page shows its ad; a click on the ad (which then closes) is reported and ends the page
    @Test
    fun adShowsAndItsClickEndsThePage() {
        val (activity, fragment) = open("plaque")
        val adView = (fragment.requireBinding().frame as ViewGroup).getChildAt(0) as TextView
        assertEquals("Ad", adView.text.toString())

        adView.performClick()
        // Runs the work the click posted, so the clicked and closed events arrive before the list
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("ready", "clicked", "closed"), events)
        assertTrue(activity.isFinishing)
    }

    // A slot that the ad config does not name fails, and a page without a placement ends at once
    @Test
    fun unknownSlotFailsAndNoPlacementEndsThePage() {
        open("other")
        assertEquals(listOf("failed"), events)

        // The events list also holds the first open's "failed", so only finishing is checked here.
        val (activity, _) = open(null)
        assertTrue(activity.isFinishing)
    }
}
