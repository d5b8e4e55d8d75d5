package com.mc.cpyr.lib_common.dialog.vest

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardDialogTest {

    // The award dialog, opened by its route, shows through the reward-dialog base with its countdown close
    // button (disabled while it counts down); its set-up colours the price with a hidden string (empty), and
    // parsing that colour fails before the coin button is wired
    @Test
    fun awardDialogShowsAndFailsAtItsHiddenPriceColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build("/libcommon/cornucopia/fm/award").navigation() as AwardDialog

        dialog.show(activity.supportFragmentManager, "award")
        val error = assertThrows(Exception::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        val cause = generateSequence<Throwable>(error) { it.cause }.first { it is StringIndexOutOfBoundsException }
        assertTrue(cause.stackTrace.any { it.className == AwardDialog::class.java.name && it.methodName == "updateAmountText" })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("award") === dialog)
        assertTrue(dialog.binding.closeView.hasOnClickListeners())
        assertFalse(dialog.binding.closeView.isEnabled)
        assertFalse(dialog.binding.coinImage.hasOnClickListeners())
    }
}
