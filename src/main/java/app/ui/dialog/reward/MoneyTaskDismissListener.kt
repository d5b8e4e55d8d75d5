/*
 * Click handler that sends a tracking event, then closes the money task dialog with a plain
 * dismiss and sets no result code.
 */
package app.ui.dialog.reward

import android.view.View
import app.config.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

class MoneyTaskDismissListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.instance.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 92))
        dialog.dismiss()
    }
}
