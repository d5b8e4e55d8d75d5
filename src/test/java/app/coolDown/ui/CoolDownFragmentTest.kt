package app.coolDown.ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cooling.dialog.CoolingFunctionCard
import app.drawing.shape.model.ItemParcel
import app.media.download.ResultCallback
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoolDownFragmentTest {

    // The scene registry is one object for the whole run: take this test's scene out again
    @After
    fun removeScene() {
        (ScenesManager.getInstance().getScenes() as MutableMap).remove(2)
    }

    // The CPU cooling scene's info parses a hidden (empty) colour, so registering it by its type fails; put
    // under its id for one run, it shows the cool-down page in the step page's container: the page's layout
    // and binding come up, then its title parses a hidden colour too and stops (the code's own behaviour).
    // Its loop step runs the cool-down steps through the scene model: the countdown goes from 3 to 0.
    @Test
    fun coolingScenePageCountsDownItsSteps() {
        val scene = CoolingFunctionCard()
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }
        ScenesManager.getInstance().setCustomScenes(2, scene)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
            .setSceneConfig(ItemParcel(2, null, null, null, null))

        scene.showFragmentWithCallback(activity, container, ResultCallback<Boolean> { })
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        val page = activity.supportFragmentManager.fragments.filterIsInstance<CoolDownFragment>().single()
        assertNotNull(page.binding.countdownView)
        page.onLoop(ResultCallback<Boolean> { })
        val model = page.coolDownModel
        assertEquals(3, model.progress.value)
        for (i in 0 until 100) {
            if (model.progress.value == 0) break
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, model.progress.value)
    }
}
