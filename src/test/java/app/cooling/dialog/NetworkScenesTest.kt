package app.cooling.dialog

import app.drawing.shape.model.ItemParcel
import app.envelope.EnvelopeTestActivity
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkScenesTest {

    // Registered as the home header does, the network speed-up scene opens the step page with its type
    @Test
    fun openingTheSpeedUpSceneStartsTheStepPageWithItsType() {
        val app = RuntimeEnvironment.getApplication()
        val manager = ScenesManager.getInstance()
        manager.register(NetworkSpeedScenes())
        manager.register(SingleSpeedScenes())

        assertTrue(manager.openScene(app, 4))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(EnvelopeTestActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(4, started.getParcelableExtra<ItemParcel>("")?.type)
        // the signal-optimisation scene is registered under its own type, with its three steps
        assertEquals(3, manager.getScene(26)?.createPermissionHelper()?.rules?.size)
    }
}
