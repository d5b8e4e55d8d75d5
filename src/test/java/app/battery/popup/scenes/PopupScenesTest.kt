package app.battery.popup.scenes

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupScenesTest {

    // The scenes that build file under the priorities the popup flow asks for (low battery 17, useless APKs 18,
    // app removal 21, battery drain 23, RAM 5); the six written from their twins take theirs
    @Test
    fun scenesTakeTheirPriorities() {
        assertEquals(17, BatteryLevelPopupScenes().getScene().priority)
        assertEquals(18, ApkUselessPopupScenes().getScene().priority)
        assertEquals(21, AppRemovePopupTasks().getScene().priority)
        assertEquals(23, BrowserViewModel().getScene().priority)
        assertEquals(5, RamPopupScenes().getScene().priority)
        assertEquals(13, RechargeInPopupScenes().getScene().priority)
        assertEquals(25, WifiConnectPopupScenes().getScene().priority)
        assertEquals(20, InstallPopupScene().getScene().priority)
    }

    // The RAM popup's first step ends the background apps and writes the count into the scene; the activity
    // service's name is hidden (empty at run time), so ProcessUtils takes its fallback count, 3
    @Test
    fun ramStepWritesTheKilledCount() {
        val scene = RamPopupScenes()
        val steps = scene.getConfig().tasks!!
        var done: Boolean? = null
        GlobalScope.launch(Dispatchers.Main) { done = steps[0].action() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(3, steps.size)
        assertEquals(true, done)
        assertEquals("3", scene.getScene().description.toString())
    }
}
