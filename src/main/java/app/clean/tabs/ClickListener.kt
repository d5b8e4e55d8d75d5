/*
 * Forwards a click with its bound position to the adapter's selection listener, if set.
 */
package app.clean.tabs

import android.view.View

class ClickListener(
    private val owner: UnusedAppAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.selectListener?.onItemCheckedChange(position)
    }
}
