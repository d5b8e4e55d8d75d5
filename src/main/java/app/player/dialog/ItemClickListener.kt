package app.player.dialog

import android.view.View

/** The confirm dialog's action button: tells the listener (delete) and closes the dialog. */
internal class ItemClickListener(private val dialog: RecycledConfirmFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener.delete()
        dialog.dismiss()
    }
}
