/*
 * Toggles a DocumentAdapter row's MediaItem in the shared SelectionStore on click, then redraws
 * that row.
 */
package app.cleanup.adapter

import android.view.View
import app.selection.model.SelectionStore
import app.media.download.MediaItem

class CleanupClickListener(outer: DocumentAdapter.DocumentViewHolder, item: MediaItem?) : View.OnClickListener {
    @JvmField
    val holder: DocumentAdapter.DocumentViewHolder
    @JvmField
    val item: MediaItem?

    init {
        this.holder = outer
        this.item = item
    }

    override fun onClick(v: View) {
        SelectionStore.getInstance().toggle(item)
        // The position is read at click time, so the refresh targets the row's current slot.
        holder.outer.adapter().notifyItemChanged(holder.layoutPosition)
    }
}
