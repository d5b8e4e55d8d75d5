package app.androiddata

import android.widget.TextView
import cn.mandroidtwo.igctsfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidDataActivityTest {

    // The prompt's layout is shown; its highlight colour is a hidden string, empty at run time, and
    // Color.parseColor fails on it before the text is set: the code's own behaviour
    @Test
    fun promptShowsItsLayoutThenStopsAtTheHiddenColour() {
        val page = Robolectric.buildActivity(AndroidDataActivity::class.java)
        assertThrows(RuntimeException::class.java) { page.setup() }
        assertEquals("", page.get().findViewById<TextView>(R.id.desc).text.toString())
    }
}
