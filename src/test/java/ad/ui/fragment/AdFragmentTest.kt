/*
 * Robolectric tests for AdFragment. Before each test, a one-item ad config for the "flow" slot is
 * pushed into the pipeline's pending queue. A fragment made by AdFragment.FACTORY is then hosted
 * in a fresh activity, and the main looper is idled so the ad loads. The statuses passed to the
 * fragment's callback collect in a list, which the tests check together with whether the host
 * activity is finishing.
 */
package ad.ui.fragment

import ad.databinding.AdFragmentBinding
import ad.queue.AdItem
import ad.queue.AdSourceList
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.pipeline.PipelineConfig
import app.media.download.Resource
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdFragmentTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private val statuses = mutableListOf<AdStatus>()
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: AdFragment

    @Before
    fun open() {
        // The slot name "flow" in this config matches the name given to newInstance below.
        PipelineConfig.getInstance().pendingQueue.push(
            Resource(status = 0, data = AdSourceList(listOf(AdItem("flow", "native", "vm"))))
        )
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = AdFragment.FACTORY.newInstance("flow", ResultCallback<AdStatus> { statuses.add(it) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // commitNow attaches the fragment, but work posted to the main looper, such as the ad
        // load, runs only once it is idled here.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun adView(): TextView {
        // The ad text view sits at the first child of the container, then the card's second child,
        // then that group's first child.
        val card = (fragment.binding as AdFragmentBinding).adContainer.getChildAt(0) as ViewGroup
        return (card.getChildAt(1) as ViewGroup).getChildAt(0) as TextView
    }

    // The flow ad page renders its native ad; a click on the ad ends the page and its host
    @Test
    fun adClickClosesThePage() {
        assertEquals("Ad", adView().text.toString())
        adView().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // containsAll ignores order and any extra statuses, so only the show and the click are
        // required.
        assertTrue(statuses.containsAll(listOf(AdStatus.SHOW_SUCCESS, AdStatus.CLICK)))
        assertTrue(activity.isFinishing)
    }

    // The close button reports the close and ends the host
    @Test
    fun closeButtonReportsCloseAndEndsTheHost() {
        (fragment.binding as AdFragmentBinding).closeButton.performClick()

        // This check runs without idling the looper, so the close status and the finish must
        // happen during the click itself.
        assertEquals(AdStatus.CLOSE, statuses.last())
        assertTrue(activity.isFinishing)
    }
}
