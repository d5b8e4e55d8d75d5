package al.bzz.fb

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.gallery.datebase.GalleryDataBase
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
class RecycledActivityTest {

    // Opened by its route, the recycle-bin page inflates its layout through its binding (title bar, tabs, pager,
    // delete and restore buttons), then builds its view model over the recycle-bin database, whose file name is a
    // hidden (empty) string that Room refuses: the page stops there, in createViewModel, before initView adds its
    // photo and video tabs and their pages
    @Test
    fun recycleBinRouteStopsAtTheRecycleBinDatabaseName() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/gallery/recycled").navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(RecycledActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(RecycledActivity::class.java, intent)
        val error = assertThrows(IllegalArgumentException::class.java) { controller.setup() }
        assertTrue(error.message!!.contains("empty name"))
        assertTrue(error.stackTrace.any { it.className == RecycledActivity::class.java.name && it.methodName == "createViewModel" })
        assertTrue(error.stackTrace.any { it.className.startsWith(GalleryDataBase::class.java.name) })

        val binding = controller.get().binding
        assertEquals(0, binding.tabLayout.tabCount)
        assertNull(binding.viewPager.adapter)
        assertTrue(binding.toolbarLayout.toolbar.title.isNullOrEmpty())
    }
}
