package pp.k.gallery

import android.content.Intent
import android.os.Bundle
import app.gallery.data.entity.MediaItem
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
class GalleryPreviewActivityTest {

    // Opened by its route with a photo row, the preview page inflates its layout through its binding, then
    // builds its view model over the recycle-bin database, whose file name is a hidden (empty) string that
    // Room refuses: the page stops there, in createViewModel, with its layout bound but before it reads the row
    // or gives its pager an adapter
    @Test
    fun previewWithAPhotoRowStopsAtTheRecycleBinDatabaseName() {
        val app = RuntimeEnvironment.getApplication()
        val row = Bundle().apply { putParcelable("", MediaItem(1L, "/bin/a.jpg", 1L, "a.jpg", 2048L)) }
        ARouter.getInstance().build("/gallery/preview").withBundle("", row).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(GalleryPreviewActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(GalleryPreviewActivity::class.java, intent)
        val error = assertThrows(IllegalArgumentException::class.java) { controller.setup() }
        assertTrue(error.message!!.contains("empty name"))
        assertTrue(error.stackTrace.any { it.className == GalleryPreviewActivity::class.java.name && it.methodName == "createViewModel" })
        assertTrue(error.stackTrace.any { it.className.startsWith(GalleryDataBase::class.java.name) })

        val activity = controller.get()
        assertNull(GalleryPreviewActivity.getBinding(activity).pager.adapter)
        assertTrue(activity.items.isEmpty())
    }
}
