package app.player.dialog

import android.view.View

/** The confirm dialog's cancel button: tells the listener (confirm) and closes the dialog. */
internal class CancelClickListener(private val dialog: RecycledConfirmFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener.confirm()
        dialog.dismiss()
    }
}
