/*
 * Shows CacheEntry rows in a RecyclerView, inflating one item layout per holder and forwarding
 * clicks to the base adapter's item click listener. Each holder binds its entry through bindEntry
 * and then writes the formatted size of the entry's timestamp into the label.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawing.LayoutIds
import app.drawing.shape.model.CacheEntry
import app.drawing.views.JunkViewHolderViews
import app.ads.view.click.setOnDebouncedClickListener
import app.util.SizeFormatter
import app.ui.binding2.BaseBindingAdapter

class Callback2 : BaseBindingAdapter<CacheEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanup_item_junk_detail_parent, parent, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) :
        BindingViewHolder<CacheEntry>(itemView), View.OnClickListener {

        init {
            // The row and its icon share one debounced handler, so both report the same position
            // and item.
            itemView.setOnDebouncedClickListener(this)
            (binding as JunkViewHolderViews).icon.setOnDebouncedClickListener(this)
        }

        override fun onClick(v: View) {
            // With no listener set, clicks are dropped before any item lookup.
            val listener = itemClickListener ?: return
            val pos = layoutPosition
            // The holder's layoutPosition indexes the adapter's current item list directly.
            val item = dataSource().items.get(pos) as CacheEntry
            listener.onItemClick(v, pos, item)
        }

        override fun bind(item: CacheEntry) = with(binding as JunkViewHolderViews) {
            bindEntry(item)
            label.text = SizeFormatter.formatSize(item.timestamp)
        }
    }
}
