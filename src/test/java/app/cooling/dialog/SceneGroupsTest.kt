package app.cooling.dialog

import android.app.Activity
import app.drawing.shape.model.ItemParcel
import app.envelope.EnvelopeTestActivity
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneGroupsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    // Opens a registered scene by its type and gives the type the step page was started with
    private fun openedType(type: Int): Int? {
        assertTrue(ScenesManager.getInstance().openScene(app, type))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EnvelopeTestActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        return started.getParcelableExtra<ItemParcel>("")?.type
    }

    // J6.8: the antivirus and camera scenes run three steps each; their scene info parses a hidden
    // (empty) colour, which fails at run time
    @Test
    fun safetyScenes() {
        assertEquals(3, AntivirusScene().createPermissionHelper().rules?.size)
        assertEquals(3, CameraCheckScene().createPermissionHelper().rules?.size)
        assertThrows(StringIndexOutOfBoundsException::class.java) { CameraCheckScene().sceneInfo }
    }

    // J6.9: the short-video scene has three steps, and building them sets its size label
    @Test
    fun shortVideoCleanScene() {
        val scene = ShortVideoCleanScenes()
        assertEquals(3, scene.createPermissionHelper().rules?.size)
        assertTrue(scene.sceneInfo.label.isNotEmpty())
        assertEquals(24, scene.sceneInfo.type)
    }

    // J6.10: the memory boost scene opens the step page with its type; the app-manager scene is scene 20
    @Test
    fun speedAndPowerScenes() {
        ScenesManager.getInstance().register(OneKeySpeedScene())
        ScenesManager.getInstance().register(SingleSpeedSceneLauncher())
        assertEquals(27, openedType(27))
        assertEquals(20, ScenesManager.getInstance().getScene(20)?.sceneInfo?.type)
        assertEquals(3, PowerSaveScenes().createPermissionHelper().rules?.size)
    }

    // J6.11: the route scenes are registered under 17 and 18; scene 18 opens nothing outside an activity
    @Test
    fun routeScenes() {
        ScenesManager.getInstance().register(CoolingFunctionAction())
        ScenesManager.getInstance().register(ActivityScene())
        assertEquals(17, ScenesManager.getInstance().getScene(17)?.sceneInfo?.type)
        assertTrue(ScenesManager.getInstance().openScene(app, 18))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // J6.5/J6.6: a cache-clean scene set up for one run hands its end to the caller and closes the page
    @Test
    fun cacheCleanScenesEndTheirRun() {
        var ended = 0
        ScenesManager.getInstance().setCustomScenes(100, WechatCacheCleanScenes { ended++ })
        ScenesManager.getInstance().setCustomScenes(101, QQCacheCleanScenes { ended++ })
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        for (id in listOf(100, 101)) {
            ScenesManager.getInstance().getScene(id)!!.showLandingFragment(
                activity, android.widget.FrameLayout(activity), com.vellafen.sceneslib.entity.ScenesLandingStyle.values()[0]
            )
        }
        assertEquals(2, ended)
        assertTrue(activity.isFinishing)
    }
}
