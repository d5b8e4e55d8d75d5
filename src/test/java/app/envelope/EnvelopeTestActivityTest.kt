package app.envelope

import app.cooling.dialog.OneKeySpeedScene
import cn.mandroidtwo.igctsfun.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvelopeTestActivityTest {

    // The step page that a scene opens sets its layout through its binding, then its window-flag call,
    // made by a hidden (empty) method name, finds no method: the code's own behaviour
    @Test
    fun stepPageShowsItsLayoutThenStopsAtTheHiddenWindowCall() {
        val app = RuntimeEnvironment.getApplication()
        ScenesManager.getInstance().register(OneKeySpeedScene())
        ScenesManager.getInstance().openScene(app, 27)
        val page = Robolectric.buildActivity(EnvelopeTestActivity::class.java, shadowOf(app).nextStartedActivity)

        assertThrows(NoSuchMethodException::class.java) { page.setup() }
        assertNotNull(page.get().findViewById(R.id.container))
    }
}
