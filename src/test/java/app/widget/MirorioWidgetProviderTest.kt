package app.widget

import android.appwidget.AppWidgetManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.widget.speed.SpeedWidgetViews
import cn.mandroidtwo.igctsfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MirorioWidgetProviderTest {

    private val app = RuntimeEnvironment.getApplication()

    // A placed widget gets its speed views from the provider. The bar is scaled against the highest
    // speed kept so far; that key is a hidden string, empty here, so nothing is kept and any speed
    // fills the bar
    @Test
    fun placedWidgetShowsSpeedBar() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(MirorioWidgetProvider::class.java, R.layout.ycc)
        assertNotNull(widgets.getViewFor(id).findViewById<ProgressBar>(R.id.tod))

        val bar = SpeedWidgetViews.buildProgressViews(app, 1024)!!.apply(app, FrameLayout(app))
        assertEquals(100, bar.findViewById<ProgressBar>(R.id.tod).progress)
    }
}
