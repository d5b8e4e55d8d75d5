package com.mc.cpyr.lib_common.dialog.vest

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawCashDialogTest {

    // The withdraw dialog, opened by its route, shows through the reward-dialog base with its cash progress
    // bar; its set-up colours the limit with a hidden string (empty), and parsing that colour fails
    @Test
    fun withdrawDialogShowsAndFailsAtItsHiddenColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build("/cornucopia/fmt/withdraw").navigation() as WithdrawCashDialog

        dialog.show(activity.supportFragmentManager, "withdraw")
        val error = assertThrows(Exception::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("withdraw") === dialog)
        assertTrue(dialog.binding.withdrawProgress.binding.maxProgressBar.max == 70)
    }
}
