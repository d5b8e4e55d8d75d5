/*
 * Checks that the view's text size is its base size times a factor picked from a shared mode
 * value, and that the size follows when that value changes.
 */
package com.tz.gg.kits.textscale

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.deeplink.viewmodel.LinkViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextScaleTextViewTest {

    // A text-scale view follows the app's text-size mode: 2 (no mode kept yet) is 1.2, 3 is 1.3
    @Test
    fun followsTextSizeMode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val text = TextScaleTextView(activity)
        // The base is read before the view is attached, while no factor has been applied yet;
        // after attaching and idling it is 1.2 times this.
        val base = text.textSize
        activity.setContentView(text)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(base * 1.2f, text.textSize, 0.01f)

        // Setting the value on the main thread notifies active observers at once, so the new size
        // shows without another idle.
        LinkViewModel.instance.stateLiveData.value = 3
        assertEquals(base * 1.3f, text.textSize, 0.01f)
    }
}
