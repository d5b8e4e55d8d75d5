package app.gift.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.sync.UpdateScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class GiftBigDialogFragmentTest {

    // Lottie keeps a load of the same empty (hidden) file name that a page before in this run left unfinished:
    // its failure would come at once, before the overlay is added
    @Before
    fun clearLottie() = com.airbnb.lottie.LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())

    // The big gift dialog, made by newInstance, shows through the reward-dialog base with the network flag open:
    // it writes the amount, wires cancel and close, keeps its close button off while the countdown runs, and
    // adds the coin overlay by the confirm button, whose animation file is a hidden string (empty): Lottie
    // finds no such asset and fails
    @Test
    fun giftBigDialogShowsItsAmountAndFailsAtItsHiddenOverlayAnimation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UpdateScheduler.enabled = true
        val dialog = GiftBigDialogFragment.newInstance(2.5f)

        dialog.show(activity.supportFragmentManager, "gift")
        val error = assertThrows(IllegalStateException::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        assertTrue(error.cause is FileNotFoundException)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("gift") === dialog)
        assertEquals("+2.5\u5143", dialog.binding.amountText.text.toString())
        assertTrue(dialog.binding.cancelButton.hasOnClickListeners())
        assertTrue(dialog.binding.closeButton.hasOnClickListeners())
        assertFalse(dialog.binding.closeButton.isEnabled)
        assertEquals(2, dialog.binding.container.childCount)
    }
}
