/*
 * Checks that AdLoader.loadAdWithOptions, given a SimpleNativeAdRenderer, puts the renderer's
 * binding root into the target container and the ad's own view into the binding's ad container. It
 * also checks that a click on the renderer's clickable area is passed to the ad, which then
 * reports its statuses and removes its view.
 */
package ads.render.nativead

import ad.card.model.AdResult
import ad.queue.AdItem
import ad.queue.AdRequest
import ad.queue.AdSourceList
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.pipeline.AdLoader
import app.config.pipeline.PipelineConfig
import app.config.pipeline.view.wrap
import app.media.download.Resource
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimpleNativeAdRendererTest {

    // A native ad loaded with a renderer: the renderer's layout goes into the container with the ad's own view in
    // its ad container; a tap on the renderer's clickable area clicks the ad, which then closes
    @Test
    fun rendererLaysOutTheAdAndPassesItsClick() {
        // The slot "feed" in this config matches the slot name passed to loadAdWithOptions.
        PipelineConfig.getInstance().pendingQueue.push(
            Resource(status = 0, data = AdSourceList(listOf(AdItem("feed", "native", "vm"))))
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val renderer = SimpleNativeAdRenderer()
        val statuses = mutableListOf<AdStatus>()

        // container.wrap() adapts the FrameLayout for the loader. Each AdResult reports only its
        // status to the list.
        AdLoader.getInstance().loadAdWithOptions("feed", container.wrap(), activity, renderer,
            adResultConsumer = ResultCallback<AdResult<AdRequest>> { statuses.add(it.status) })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(renderer.binding.root, container.getChildAt(0))
        assertEquals("Ad", (renderer.binding.container.getChildAt(0) as TextView).text.toString())
        renderer.binding.clickable.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // drop(2) skips the first two statuses, so only the last four are compared, in order, from
        // show to close.
        assertEquals(listOf(AdStatus.SHOW_SUCCESS, AdStatus.CLICK, AdStatus.REWARD, AdStatus.CLOSE), statuses.drop(2))
        // An empty ad container after the close shows that the ad's view has been removed.
        assertEquals(0, renderer.binding.container.childCount)
    }
}
