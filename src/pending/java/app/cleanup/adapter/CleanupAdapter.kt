/*
 * Lists SortEntry items as menu rows: each CleanupViewHolder registers one click action in init,
 * and bind fills icon, title, subtitle and action button. A row is clickable and styled as an
 * active button only when the entry's extra has a nonzero timestamp. Because holders are reused,
 * bind sets both states on every call.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sort.model.SortEntry
import app.cleaner.ext.view.setOnClickAction
import app.cleaner.res.DrawableIds
import app.cleaner.res.LayoutIds
import app.cleaner.res.databinding.AppContextHolder
import app.ui.binding2.BaseBindingAdapter
import app.util.SizeFormatter
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class CleanupAdapter : BaseBindingAdapter<SortEntry>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return CleanupViewHolder(inflater.inflate(LayoutIds.cleanup_item_menu, parent, false))
    }

    inner class CleanupViewHolder(itemView: View) :
        BindingViewHolder<SortEntry>(itemView) {

        init {
            // Forwards clicks to the adapter's item listener with the entry at this position
            itemView.setOnClickAction { view ->
                val listener = this@CleanupAdapter.itemClickListener
                if (listener != null) {
                    // layoutPosition is read when the click happens, not at bind time. It indexes
                    // straight into the adapter's item list before the cast to SortEntry.
                    val position = layoutPosition
                    listener.onItemClick(
                        view,
                        position,
                        this@CleanupAdapter.adapter().items[position] as SortEntry
                    )
                }
            }
        }

        override fun bind(item: SortEntry) {
            val b = binding as AppContextHolder

            // subtype is used directly as a drawable resource id.
            b.icon.setBackgroundResource(item.subtype)
            val menuItem = item.extra
            // A null extra or a zero timestamp falls to the plain branch. Otherwise the title is
            // the label, a decoded separator, then formatSize and formatSizeUnit of the same
            // timestamp value.
            if (menuItem != null && menuItem.timestamp != 0L) {
                b.title.text = StringBuilder()
                    .append(item.label)
                    .append(StringDecoder.decode(byteArrayOf(), 191))
                    .append(SizeFormatter.formatSize(menuItem.timestamp))
                    .append(SizeFormatter.formatSizeUnit(menuItem.timestamp))
                    .toString()

                itemView.isClickable = true
                b.action.text =
                    Base64Decryptor.decryptBase64(byteArrayOf(), 14)
                b.action.setBackgroundResource(DrawableIds.cleanup_shape_btn_sel)
            } else {
                b.title.text = item.label
                b.action.text =
                    Base64Decryptor.decryptBase64(byteArrayOf(), 226)
                b.action.background = null
                // With clickability off, touches on the row no longer fire the click action set in
                // init.
                itemView.isClickable = false
            }
            // The subtitle comes from the entry's title in both branches.
            b.subtitle.text = item.title
        }
    }
}
