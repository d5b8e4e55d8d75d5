/*
 * Flips a CleanupGroup's active flag on click, then passes the new state, the group at the
 * holder's current layout position and that position to the delegate's callback.
 */
package app.cleanup.adapter

import android.view.View
import app.sort.model.FlaggedListRecord as CleanupGroup

class ToggleClickListener(
    private val viewHolder: MediaCategoryAdapter.MediaCategoryViewHolder,
    private val item: CleanupGroup,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.active = !item.active
        viewHolder.delegate.callback.invoke(
            item.active,
            viewHolder.delegate.adapterItems[viewHolder.layoutPosition] as CleanupGroup,
            viewHolder.layoutPosition
        )
    }
}
