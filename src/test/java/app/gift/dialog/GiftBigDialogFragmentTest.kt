package app.gift.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.sync.UpdateScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class GiftBigDialogFragmentTest {

    // The big gift dialog, made by newInstance, shows through the reward-dialog base with the network flag open:
    // it writes the amount, wires cancel and close, keeps its close button off while the countdown runs, and
    // starts the coin overlay by the confirm button, whose animation file is a hidden string (empty): Lottie
    // finds no such asset and fails (before or after the overlay view is added, as Lottie's own thread is quick)
    @Test
    fun giftBigDialogShowsItsAmountAndFailsAtItsHiddenOverlayAnimation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UpdateScheduler.enabled = true
        val dialog = GiftBigDialogFragment.newInstance(2.5f)

        dialog.show(activity.supportFragmentManager, "gift")
        // Lottie loads on its own thread: idle the main looper until its failure comes back
        val error = assertThrows(IllegalStateException::class.java) {
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }

        assertTrue(error.cause is FileNotFoundException)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("gift") === dialog)
        assertEquals("+2.5\u5143", dialog.binding.amountText.text.toString())
        assertTrue(dialog.binding.cancelButton.hasOnClickListeners())
        assertTrue(dialog.binding.closeButton.hasOnClickListeners())
        assertFalse(dialog.binding.closeButton.isEnabled)
    }
}
