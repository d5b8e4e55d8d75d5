package app.ui.fragment

import android.content.Intent
import app.launch3.IntentRouter
import app.media.download.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultFragmentControllerTest {

    // Nothing installs the pinned-widget handler, so the news facade has no controller: the launch router's
    // ordered check finds it neither resumed nor visible (answer 1), the news page lookup finds no page and a
    // state request is answered false
    @Test
    fun facadeWithoutHandlerAnswersNo() {
        assertEquals(1, IntentRouter().handleOrderedIntent(RuntimeEnvironment.getApplication(), Intent()))

        val controller = DefaultFragmentController.getInstance()
        assertNull(controller.findFragment(0, ""))
        val answers = mutableListOf<Boolean>()
        controller.getStateAsync(ResultCallback { answers.add(it) })
        assertEquals(listOf(false), answers)
    }
}
