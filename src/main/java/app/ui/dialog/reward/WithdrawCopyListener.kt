/*
 * Click handler on the withdraw dialog. It reads the withdraw button's text, sends a tracking
 * event, then dismisses the dialog with a plain dismiss and sets no result code.
 */
package app.ui.dialog.reward

import android.view.View
import app.config.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawCopyListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 114)
        val copyButton = dialog.binding.btnWithdraw
        text == copyButton.text
        EventDispatcher.instance.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 145))
        dialog.dismiss()
    }
}
