package app.mirorio

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.marquee.animation.MarqueeStarter
import app.theme.common.resources.R as ThemeR
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MirorioMainActivityTest {

    // Opened by its route, the scratch-card page colours its status bar, then asks the router for its card
    // fragment by a hidden (empty) path: the router finds none and the page stops at its cast to Fragment
    @Test
    fun routeOpensThePageWhichStopsAtItsHiddenFragmentRoute() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/mirorio/pages/main").navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MirorioMainActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(MirorioMainActivity::class.java, intent)
        val error = assertThrows(NullPointerException::class.java) { controller.setup() }
        assertEquals(MirorioMainActivity::class.java.name, error.stackTrace[0].className)
        assertEquals("onInit", error.stackTrace[0].methodName)
        val page = controller.get()
        assertEquals(ContextCompat.getColor(page, ThemeR.color.colorStatusBar), page.window.statusBarColor)
    }

    // The card's marquee, started with its messages, shows the first and flips through them
    @Test
    fun marqueeShowsTheFirstMessageAndFlips() {
        val view = MarqueeView<Any?>(RuntimeEnvironment.getApplication())
        view.messages = listOf("a", "b")
        MarqueeStarter(view, view.inAnimRes, view.outAnimRes).run()

        assertEquals("a", (view.currentView as TextView).text.toString())
        assertTrue(view.isFlipping)
    }
}
