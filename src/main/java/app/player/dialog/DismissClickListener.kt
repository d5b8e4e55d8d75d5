/*
 * Click handler that dismisses the dialog fragment given at construction.
 */
package app.player.dialog

import android.view.View

class DismissClickListener(private val dialog: androidx.fragment.app.DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
