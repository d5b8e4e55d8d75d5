package app.gift.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.sync.UpdateScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WrongTipsDialogTest {

    // The wrong-answer tips dialog shows through the reward-dialog base with the network flag open: its title
    // counts down each second and, on the last tick, its content shows; the action button ends it with code -2
    @Test
    fun wrongTipsDialogRevealsItsContentAfterTheCountdownAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UpdateScheduler.enabled = true
        val dialog = WrongTipsDialog()

        dialog.show(activity.supportFragmentManager, "wrong")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("wrong") === dialog)
        assertEquals(View.GONE, dialog.binding.tipView.visibility)

        val deadline = System.currentTimeMillis() + 6000
        while (dialog.binding.contentView.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, dialog.binding.contentView.visibility)
        assertEquals("", dialog.binding.titleText.text.toString())

        dialog.binding.actionView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-2, dialog.resultCode)
        assertNull(activity.supportFragmentManager.findFragmentByTag("wrong"))
    }
}
