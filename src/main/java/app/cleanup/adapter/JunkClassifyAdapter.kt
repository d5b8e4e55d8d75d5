/*
 * Shows each junk category as a RecyclerView row with a checkbox, a title and a size line. The
 * adapter inflates the row layout, and each holder wires its checkbox to a debounced click that
 * passes the view, position and item to the adapter's item click listener. bind only sets visuals
 * from the item, and onClick changes no item state itself.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.ui.binding2.BaseBindingAdapter
import app.ads.view.click.setOnDebouncedClickListener
import app.sort.model.TabSettings as JunkClassifyItem
import app.cleanup.res.Drawables
import app.cleanup.res.Layouts
import app.cleanup.res.databinding.NewsTabBinding
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as TextBuilders

class JunkClassifyAdapter() :
    BaseBindingAdapter<JunkClassifyItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot is required because RecyclerView adds the row to the
        // parent itself.
        val view  = inflater.inflate(Layouts.cleanup_item_junk_classify, parent, false)
        return JunkClassifyViewHolder(view)
    }

    inner class JunkClassifyViewHolder(itemView: View) :
        BindingViewHolder<JunkClassifyItem>(itemView), View.OnClickListener {

        /**
         * Registered once per holder in init rather than in bind, so a recycled holder never
         * stacks listeners.
         */
        init {
            (binding as NewsTabBinding).checkBox.setOnDebouncedClickListener(this)
        }

        override fun onClick(v: View) {
            // The item is looked up by layoutPosition at click time, so it matches the row as
            // currently laid out. With no listener set, the click does nothing.
            itemClickListener?.onItemClick(
                v,
                layoutPosition,
                dataSource().items[layoutPosition] as JunkClassifyItem
            )
        }

        override fun bind(item: JunkClassifyItem) {
            val viewBinding = binding as NewsTabBinding
            // Both branches set a background, so a recycled row never keeps the previous item's
            // checked look.
            if (item.enabled) {
                viewBinding.checkBox.setBackgroundResource(Drawables.cleanup_box_round_sel)
            } else {
                viewBinding.checkBox.setBackgroundResource(Drawables.cleanup_box_round_nor)
            }
            viewBinding.titleView.text = item.title
            // Prefix text followed by the formatted size value and its unit
            viewBinding.sizeView.text =
                TextBuilders.newBuilder(byteArrayOf(), 108, viewBinding.sizeView)
                    .append(Base64Decryptor.decryptBase64(byteArrayOf(), 155))
                    .append(SizeFormatter.formatValue(item.cacheTime))
                    .append(SizeFormatter.formatUnit(item.cacheTime)).toString()
        }
    }
}
