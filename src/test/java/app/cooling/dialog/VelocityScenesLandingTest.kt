package app.cooling.dialog

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.drawing.shape.model.ItemParcel
import app.landing.header.LandingReportFragment
import app.scenes.landing.fragment.ReportFragment
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VelocityScenesLandingTest {

    // The scene registry is one object for the whole run: take this test's scene out again
    @After
    fun removeScene() {
        (ScenesManager.getInstance().getScenes() as MutableMap).remove(12)
    }

    // With the advanced landing style on, scene 12 (speed test) opens its storage-report header and its
    // report content page in the landing container: each page's layout and binding come up, then each reads
    // the scene's info, whose hidden (empty) colour fails to parse, and stops (the code's own behaviour).
    @Test
    fun speedSceneOpensItsReportPages() {
        val scene = VelocityScenesLanding()
        ScenesManager.getInstance().setCustomScenes(12, scene)
        ScenesManager.getInstance().enableAdvanceStyle = true
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val container = FrameLayout(activity).apply { id = View.generateViewId() }
            activity.setContentView(container)
            ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
                .setSceneConfig(ItemParcel(12, null, null, null, null))

            scene.showStyledFragment(activity, container, ScenesLandingStyle.SPEED)
            assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
            val header = activity.supportFragmentManager.fragments.filterIsInstance<LandingReportFragment>().single()
            assertNotNull(header.binding.tvTotalSize)

            scene.showLandingFragment(activity, container, ScenesLandingStyle.SPEED)
            assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
            val report = activity.supportFragmentManager.fragments.filterIsInstance<ReportFragment>().single()
            assertNotNull(report.binding.sceneLabel)
        } finally {
            ScenesManager.getInstance().enableAdvanceStyle = false
        }
    }
}
