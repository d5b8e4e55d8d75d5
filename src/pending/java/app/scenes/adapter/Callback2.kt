package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawing.LayoutIds
import app.drawing.shape.model.CacheEntry
import app.drawing.views.JunkViewHolderViews
import app.network.connectivity.setOnDebouncedClickListener
import app.theme.ThemeResolver
import app.ui.binding2.BaseBindingAdapter

class Callback2 : BaseBindingAdapter<CacheEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanup_item_junk_detail_parent, parent, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) :
        BindingViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnDebouncedClickListener(this)
            (binding as JunkViewHolderViews).icon.setOnDebouncedClickListener(this)
        }

        override fun onClick(v: View) {
            val listener = itemClickListener ?: return
            val pos = layoutPosition
            val item = adapterState.items.get(pos)!!
            listener.onItemClick(v, pos, item)
        }

        override fun bind(item: CacheEntry) = with(binding as JunkViewHolderViews) {
            bindEntry(item)
            label.text = ThemeResolver.SizeFormatter.format(item.timestamp)
        }
    }
}
