/*
 * Dismisses the countdown dialog on click, allowing the dismissal even after state has been saved.
 */
package app.notify.fragment

import android.view.View

class NotifyDismissClickListener(private val dialog: CountdownDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
