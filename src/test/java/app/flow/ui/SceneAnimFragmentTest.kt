package app.flow.ui

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.cooling.dialog.AntivirusScene
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneAnimFragmentTest {

    // A scene's landing page in the news style shows the animation page; the landing hands it no popup
    // params (no animation source), so the page closes its screen at once
    @Test
    fun newsStyleLandingOpensTheAnimationPageWhichClosesWithoutASource() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = android.R.id.custom }
        activity.setContentView(container)
        assertFalse(activity.isFinishing)

        AntivirusScene().showStyledFragment(activity, container, ScenesLandingStyle.NEWS)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(container.id) is SceneAnimFragment)
        assertTrue(activity.isFinishing)
    }
}
