/*
 * Click handler on the withdraw dialog that records a tracking event and then dismisses the dialog
 * without setting a result code.
 */
package app.ui.dialog.reward

import android.view.View
import app.config.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawDismissListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.instance.track(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 64))
        dialog.dismiss()
    }
}
