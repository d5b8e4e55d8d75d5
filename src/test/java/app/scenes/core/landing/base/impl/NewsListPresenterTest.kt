package app.scenes.core.landing.base.impl

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.drawing.shape.model.SceneLabel
import app.networkcheck.NetworkCheckFragment
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsListPresenterTest {

    // The network scene shows its result header in the landing page's container: the link to the devices is
    // underlined, and when the scan's results (shared by the activity's network check model) hold one
    // device, the header's count reads 1 (its hidden prefix and suffix are empty).
    @Test
    fun networkSceneHeaderCountsTheDevicesFound() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)

        NewsListPresenter().showStyledFragment(activity, container, ScenesLandingStyle.SPEED)
        shadowOf(Looper.getMainLooper()).idle()

        val header = activity.supportFragmentManager.fragments.filterIsInstance<NetworkCheckFragment>().single()
        assertTrue(header.binding.linkText.paint.flags and Paint.UNDERLINE_TEXT_FLAG != 0)
        header.viewModel.hostResults.value = arrayListOf(SceneLabel("", "127.0.0.5"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", header.binding.resultCountText.text.toString())
    }
}
