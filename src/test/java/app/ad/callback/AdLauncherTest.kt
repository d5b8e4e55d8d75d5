package app.ad.callback

import ad.queue.AdItem
import ad.queue.AdSourceList
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.config.pipeline.PipelineConfig
import app.media.download.Resource
import com.vellafen.api.biz.ad.AdActivity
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
class AdLauncherTest {

    // The ad SDK's config names one slot: "slot" of platform "vm"
    @Before
    fun slots() {
        PipelineConfig.getInstance().pendingQueue.push(
            Resource(status = 0, data = AdSourceList(listOf(AdItem("slot", "video", "vm"))))
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // An ad shown in a container: the SDK's "Ad" view goes into it; a tap clicks, rewards and closes it
    @Test
    fun adInContainerRunsToItsClose() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val statuses = mutableListOf<AdStatus>()

        AdLauncher.showAd("slot", container, activity) { statuses.add(it) }
        idle()
        val adView = container.getChildAt(0) as TextView
        assertEquals("Ad", adView.text.toString())
        adView.performClick()
        idle()

        assertEquals(
            listOf(AdStatus.NORMAL, AdStatus.LOAD_END, AdStatus.SHOW_SUCCESS, AdStatus.CLICK, AdStatus.REWARD, AdStatus.CLOSE),
            statuses
        )
        assertEquals(0, container.childCount)
    }

    // A reward ad opens the full-screen ad page; its reward reaches the caller, and the page closes with the ad
    @Test
    fun rewardAdReachesItsReward() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus>()

        AdLauncher.loadAd("slot", activity.supportFragmentManager) { statuses.add(it) }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        idle()
        val adView = page.get().findViewById<FrameLayout>(app.api.core.R.id.adContainer).getChildAt(0) as TextView
        assertEquals("Ad", adView.text.toString())
        adView.performClick()
        idle()

        assertTrue(statuses.containsAll(listOf(AdStatus.SHOW_SUCCESS, AdStatus.REWARD)))
        assertTrue(page.get().isFinishing)
        page.destroy()
        assertEquals(AdStatus.ERROR, statuses.last())
    }

    // A slot that the SDK's config does not name ends with an error and shows nothing
    @Test
    fun unknownSlotEndsWithError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val statuses = mutableListOf<AdStatus>()

        AdLauncher.showAd("other", container, activity) { statuses.add(it) }
        idle()

        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertEquals(0, container.childCount)
    }
}
