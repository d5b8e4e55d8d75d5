/*
 * Click handler that calls finish on the owning AppManagerActivity when clicked.
 */
package app.cleanup.appsize.ui

import android.view.View
import app.manager.AppManagerActivity

class FinishClickListener(
    val owner: AppManagerActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.finish()
    }
}
