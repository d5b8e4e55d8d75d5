package app.ui

import android.widget.Spinner
import cn.mandroidtwo.igctsfun.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionPickerActivityTest {

    // The page offers its five options in the spinner (their labels are hidden strings)
    @Test
    fun spinnerOffersFiveOptions() {
        val activity = Robolectric.buildActivity(OptionPickerActivity::class.java).setup().get()

        assertEquals(5, activity.findViewById<Spinner>(R.id.spinner1).adapter.count)
    }
}
