/*
 * Adapter that inflates one child row per item and binds a SceneBinding's target into an icon, a
 * title, an optional subtitle and a text formatted by SizeFormatter. Taps on each row's select
 * icon go to the adapter's shared item click listener, along with the row's position and its item.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BaseBindingAdapter
import app.ads.view.click.setOnDebouncedClickListener
import app.cleaner.junk.LayoutIds
import app.cleaner.junk.databinding.JunkDetailViews
import app.drawing.shape.model.SceneBinding
import app.util.SizeFormatter

class JunkDetailAdapter : BaseBindingAdapter<SceneBinding>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        val view = inflater.inflate(LayoutIds.cleanup_item_junk_detail_child, parent, false)
        return JunkDetailHolder(view)
    }

    /**
     * Declared inner so it can reach the adapter's itemClickListener and dataSource.
     */
    inner class JunkDetailHolder(
        view: View,
    ) : BindingViewHolder<SceneBinding>(view),
        View.OnClickListener {

        /**
         * Registered once when the holder is created, so rebinding a recycled holder adds no extra
         * listener.
         */
        init {
            (binding as JunkDetailViews).selectIcon.setOnDebouncedClickListener(this)
        }

        override fun onClick(v: View) {
            // The position is read at tap time, so the item looked up matches the row's current
            // place; with no listener set, the tap does nothing.
            itemClickListener?.onItemClick(v, layoutPosition, dataSource().items[layoutPosition] as SceneBinding)
        }

        override fun bind(item: SceneBinding) {
            val views = binding as JunkDetailViews
            views.setItem(item)
            views.icon.setImageDrawable(item.target.icon)
            views.title.setText(item.target.title)
            // A null caption or null subtitle becomes empty, which hides the subtitle view.
            val subtitle = item.target.caption?.subtitle ?: ""
            if (subtitle.isNotEmpty()) {
                views.subtitle.visibility = View.VISIBLE
                views.subtitle.text = subtitle
            } else {
                // Recycled rows keep their earlier visibility, so the hidden state must be set
                // explicitly.
                views.subtitle.visibility = View.GONE
            }
            views.size.setText(SizeFormatter.formatSize(item.target.timestamp))
        }
    }
}
