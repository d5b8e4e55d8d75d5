package app.ads.popup.content

import android.content.DialogInterface

object EmptyDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Nothing to do; the dialog dismisses itself
    }
}
