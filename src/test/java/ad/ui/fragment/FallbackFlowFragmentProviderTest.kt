package ad.ui.fragment

import ad.databinding.AdFragmentBinding
import ad.queue.AdItem
import ad.queue.AdSourceList
import ads.report.codes.RemoteConfig
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.EventDispatcher
import app.config.pipeline.PipelineConfig
import app.deeplink.Tracker
import app.flow.route.FlowArgs
import app.flow.route.FragmentProvider
import app.media.download.Resource
import app.scenes.stub.NoOpCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialog.DialogConfigBuilder

@RunWith(RobolectricTestRunner::class)
class FallbackFlowFragmentProviderTest {

    // The fallback flow step: the flow ad page in a centred, visible host with bounds 0; it reports the step
    // with the flow's key, then the page's show, click and close
    @Test
    fun fallbackGivesTheFlowAdPageWithBoundsZero() {
        val params = mutableListOf<Map<String, String>>()
        EventDispatcher.addListener(object : Tracker {
            override fun track(event: String) {}
            override fun trackWithParams(event: String, params2: Map<String, String>) {
                params.add(params2)
            }
        })
        // the ad config, keyed by the placement's hidden name (empty here)
        PipelineConfig.getInstance().pendingQueue.push(
            Resource(status = 0, data = AdSourceList(listOf(AdItem("", "native", "vm"))))
        )
        val item = RemoteConfig.ConfigItem()
        val args = FlowArgs(session = item, path = "bat")
        val provider: FragmentProvider = FallbackFlowFragmentProvider(args)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val builder = DialogConfigBuilder(activity, androidx.fragment.app.Fragment())
        provider.configure(builder)
        assertEquals(Gravity.CENTER, builder.gravity)
        assertEquals(listOf(0, 0, 0, 0), listOf(builder.left, builder.top, builder.right, builder.bottom))
        assertTrue(builder.visible)

        val fragment = provider.createFragment(item, NoOpCallback())
        assertTrue(fragment is AdFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val card = ((fragment as AdFragment).binding as AdFragmentBinding).adContainer.getChildAt(0) as ViewGroup
        val adView = (card.getChildAt(1) as ViewGroup).getChildAt(0) as TextView
        assertEquals("Ad", adView.text.toString())
        adView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val flowParam = args.buildFlowPath().param
        assertEquals(listOf(flowParam, flowParam, flowParam, flowParam), params)
        assertTrue(activity.isFinishing)
    }
}
