package com.mc.cpyr.lib_common.dialog.vest

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.sync.UpdateScheduler
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogTest {

    // The red-packet dialog, opened by its route, shows through the reward-dialog base only while the network
    // flag is open; once shown, its amount animation colours the amount with a hidden string (empty), and
    // parsing that colour fails
    @Test
    fun redPacketDialogShowsOnlyWithTheNetworkFlagOpenAndFailsAtItsHiddenColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val route = "/libcommon/cornucopia/fm/red_packet_award/dialog"

        UpdateScheduler.enabled = false
        (ARouter.getInstance().build(route).navigation() as RedPacketDialog).show(activity.supportFragmentManager, "closed")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("closed"))

        UpdateScheduler.enabled = true
        val dialog = ARouter.getInstance().build(route).navigation() as RedPacketDialog
        dialog.show(activity.supportFragmentManager, "open")
        val error = assertThrows(Exception::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("open") === dialog)
        assertTrue(dialog.binding.progressLayout.binding.progressBar.max == 30)
    }
}
