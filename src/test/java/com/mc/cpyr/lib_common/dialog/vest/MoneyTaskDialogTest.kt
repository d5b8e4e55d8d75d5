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
class MoneyTaskDialogTest {

    // The money-task dialog, opened by its route, shows through the reward-dialog base; its set-up colours
    // the cash amount in the title with a hidden string (empty), and parsing that colour fails before the
    // "watch video" button is wired
    @Test
    fun moneyTaskDialogShowsAndFailsAtItsHiddenTitleColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build("/libcommon/cornucopia/fm/video/dialog").navigation() as MoneyTaskDialog

        dialog.show(activity.supportFragmentManager, "money_task")
        val error = assertThrows(Exception::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        val cause = generateSequence<Throwable>(error) { it.cause }.first { it is StringIndexOutOfBoundsException }
        assertTrue(cause.stackTrace.any { it.className == MoneyTaskDialog::class.java.name && it.methodName == "onActivityCreated" })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("money_task") === dialog)
        assertTrue(!dialog.binding.actionButton.hasOnClickListeners())
    }
}
