package ad.ui.fragment

import ads.report.codes.RemoteConfig
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.flow.route.FlowArgs
import app.flow.route.FragmentProvider
import app.scenes.stub.NoOpCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.dialog.DialogConfigBuilder

@RunWith(RobolectricTestRunner::class)
class FallbackFlowFragmentProviderTest {

    // The fallback flow step (the one an empty flow type picks): the flow ad page in a centred, visible host
    // with bounds 0. The page's own steps are those of FragmentRouterTest
    @Test
    fun fallbackGivesTheFlowAdPageWithBoundsZero() {
        val item = RemoteConfig.ConfigItem()
        val provider: FragmentProvider = FallbackFlowFragmentProvider(FlowArgs(session = item, path = "bat"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val builder = DialogConfigBuilder(activity, androidx.fragment.app.Fragment())
        provider.configure(builder)
        assertEquals(Gravity.CENTER, builder.gravity)
        assertEquals(listOf(0, 0, 0, 0), listOf(builder.left, builder.top, builder.right, builder.bottom))
        assertTrue(builder.visible)
        assertTrue(provider.createFragment(item, NoOpCallback()) is AdFragment)
    }
}
