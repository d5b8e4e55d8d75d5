/*
 * Sets result code -2 on the dialog, then dismisses it even if its state is already saved.
 */
package app.gift.dialog

import android.view.View

class CancelClickListener(private val fragment: GiftBigDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        this.fragment.setResultCode(-2)

        this.fragment.dismissAllowingStateLoss()
    }
}
