package app.networktest.taskdata

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cooling.dialog.VelocityScenesLanding
import app.drawing.shape.model.ItemParcel
import app.media.download.ResultCallback
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkTestFragmentTest {

    // The scene registry is one object for the whole run: take this test's scene out again
    @After
    fun removeScene() {
        (ScenesManager.getInstance().getScenes() as MutableMap).remove(12)
    }

    // Scene 12 (speed test) shows its page in the step page's container: the page's layout and binding come
    // up, then its description parses a hidden (empty) colour and stops (the code's own behaviour). Its loop
    // step runs the test's three steps through the scene model: the delay command (hidden, empty) prints
    // nothing, so the delay is -1; the download URL is hidden (empty), so the download fails and the failure
    // is posted (tag -1), the speed text stays empty; the 5 s timeout stops the download and progress ends at 100.
    @Test
    fun speedTestPageShowsTheFailedDownload() {
        val scene = VelocityScenesLanding()
        ScenesManager.getInstance().setCustomScenes(12, scene)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
            .setSceneConfig(ItemParcel(12, null, null, null, null))

        scene.showFragmentWithCallback(activity, container, ResultCallback<Boolean> { })
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        val page = activity.supportFragmentManager.fragments.filterIsInstance<NetworkTestFragment>().single()
        page.onLoop(ResultCallback<Boolean> { })
        val model = page.testModel
        // the shell step and the download run on worker threads in real time: the test's clock stays put until the failure is in
        for (i in 0 until 500) {
            if (model.netDelay.value != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(-1, model.netDelay.value?.tag)
        assertEquals(30f, model.progress.value)
        for (i in 0 until 200) {
            if (model.progress.value == 100f) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        }
        assertEquals(100f, model.progress.value)
        assertEquals(-1, model.delayResult.value)
        assertEquals("", page.binding.speedText.text.toString())
    }
}
