package app.gift.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.sync.UpdateScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LotteryRedPacketSucFragmentTest {

    // The lottery red-packet-won dialog, made by newInstance, shows through the reward-dialog base with the network
    // flag open: it writes the amount, its close button counts down and is enabled on the last tick; skip ends it
    // with code -2
    @Test
    fun redPacketWonDialogShowsItsAmountCountsDownAndSkips() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UpdateScheduler.enabled = true
        val dialog = LotteryRedPacketSucFragment.newInstance(1.5f)

        dialog.show(activity.supportFragmentManager, "won")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("won") === dialog)
        assertEquals("+1.5\u5143", dialog.binding.messageText.text.toString())
        assertFalse(dialog.binding.textView.isEnabled)

        val deadline = System.currentTimeMillis() + 6000
        while (!dialog.binding.textView.isEnabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(dialog.binding.textView.isEnabled)
        assertEquals("", dialog.binding.textView.text.toString())

        dialog.binding.skipButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-2, dialog.resultCode)
        assertNull(activity.supportFragmentManager.findFragmentByTag("won"))
    }
}
