package app.securitycheck.ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cooling.dialog.WifiSceneCard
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
class SecurityCheckFragmentTest {

    // The scene registry is one object for the whole run: take this test's scene out again
    @After
    fun removeScene() {
        (ScenesManager.getInstance().getScenes() as MutableMap).remove(11)
    }

    // The Wi-Fi scene's info parses a hidden (empty) colour, so registering it by its type fails; put under
    // its id for one run, it shows its page in the step page's container: the page's layout and binding come
    // up, then its tips text parses a hidden colour too and stops (the code's own behaviour). Its loop step
    // runs the three checks through the scene model: progress goes to 100 and each failed check is counted
    // (the DNS check finds an address for the hidden host that the system's list lacks; the IP and network
    // checks pass).
    @Test
    fun wifiScenePageRunsItsChecksToOneHundred() {
        val scene = WifiSceneCard()
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }
        ScenesManager.getInstance().setCustomScenes(11, scene)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
            .setSceneConfig(ItemParcel(11, null, null, null, null))

        scene.showFragmentWithCallback(activity, container, ResultCallback<Boolean> { })
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        val page = activity.supportFragmentManager.fragments.filterIsInstance<SecurityCheckFragment>().single()
        assertNotNull(page.binding.animationView)
        page.onLoop(ResultCallback<Boolean> { })
        val model = page.viewModelInstance
        for (i in 0 until 200) {
            if (model.progress.value == 100f) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        }
        assertEquals(100f, model.progress.value)
        assertEquals(1, model.retryCount.value)
    }
}
