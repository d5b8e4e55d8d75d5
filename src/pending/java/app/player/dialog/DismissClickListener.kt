package app.player.dialog

import android.view.View

class DismissClickListener(private val dialog: BaseDialog<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
