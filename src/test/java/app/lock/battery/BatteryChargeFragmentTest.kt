package app.lock.battery

import O00O0O00.oooO000.oooO000.ooOoo0.clock.TimeTicker
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.lock.screen.databinding.BatteryChargeBinding
import cn.mandroidtwo.igctsfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryChargeFragmentTest {

    // The charging page, made as PlainFragmentFactory makes it: the clock model reads the current time
    // (its display formats and the tip are hidden strings, empty at run time, so the texts stay empty);
    // the settings button opens the settings popup and a tap on its veil closes it
    @Test
    fun clockReadsTheTimeAndSettingsButtonTogglesThePopup() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val before = System.currentTimeMillis()
        val fragment = BatteryChargeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val ticker = ViewModelProvider(activity).get(TimeTicker::class.java)
        assertTrue(ticker.getCalendar().timeInMillis >= before)
        val binding = fragment.binding() as BatteryChargeBinding
        assertEquals(ticker, binding.viewModel)
        assertEquals("", binding.timeText.text.toString())
        assertEquals("", binding.tipText.text.toString())

        binding.settingsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)

        popup.contentView.findViewById<android.view.View>(R.id.veil).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
    }
}
