package widget.memory

import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkManager
import cn.mandroidtwo.igctsfun.R
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemoryWidgetProviderTest {

    private val app = RuntimeEnvironment.getApplication()

    // The widget's views show the share of memory in use (the percent sign is a hidden string)
    @Test
    fun viewsShowMemoryUse() {
        val views = MemoryWidgetViews.buildViews(app, 75)!!.apply(app, FrameLayout(app))

        assertEquals("75", views.findViewById<TextView>(R.id.percent).text.toString())
    }

    // The first widget placed turns the refresh on and schedules its worker at once
    @Test
    fun enablingSchedulesTheRefresh() {
        MemoryWidgetProvider().onEnabled(app)

        assertEquals(true, MemoryWidgetScheduler.enabled)
        val scheduled = WorkManager.getInstance(app).getWorkInfosByTag(MemoryWidgetUpdaterWork::class.java.name).get()
        assertEquals(1, scheduled.size)
    }
}
