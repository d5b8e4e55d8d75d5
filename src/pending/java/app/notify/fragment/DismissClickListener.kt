/*
 * Click listener that sets the given dialog fragment's result to RESULT_OK, then dismisses it
 * while allowing state loss.
 */
package app.notify.fragment

import android.app.Activity
import android.view.View

class DismissClickListener(private val fragment: NotifyPermissionDialogFragment): View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.setResult(Activity.RESULT_OK)
        fragment.dismissAllowingStateLoss()
    }
}
