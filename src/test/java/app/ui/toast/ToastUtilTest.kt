package app.ui.toast

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilTest {

    // A toast posted from any thread shows the text in the app's toast layout on the main thread
    @Test
    fun postedToastShowsText() {
        ToastUtil.postToast("cleaned")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("cleaned", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
