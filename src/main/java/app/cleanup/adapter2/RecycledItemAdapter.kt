/*
 * Lists recycled media items in a RecyclerView, each with a selection checkbox, size text, a
 * thumbnail and a status icon. Each RecycledItemViewHolder installs two debounced click handlers
 * when it is created. The whole row reports to the base adapter's itemClickListener, and the
 * container reports to this adapter's listener. bind reads the current selection from
 * RecycledItemStore's live items to pick the checkbox drawable.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.gallery.R
import app.gallery.data.entity.MediaItem
import app.cleanup.gallery.databinding.PrimaryManager
import app.gallery.recycle.RecycledItemStore
import app.gallery.util.TimeUtils
import app.ads.view.click.setOnDebouncedClick
import app.ui.binding2.BaseBindingAdapter
import com.bumptech.glide.Glide as ImageLoader
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class RecycledItemAdapter : BaseBindingAdapter<MediaItem>() {

    @JvmField
    var listener: ItemClickListener<MediaItem>? = null

    fun interface ItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return RecycledItemViewHolder(inflater.inflate(R.layout.cleanupx_item_recycled, parent, false))
    }

    inner class RecycledItemViewHolder(itemView: View) : BindingViewHolder<MediaItem>(itemView) {
        /**
         * The handlers are set once per holder rather than in bind, and they look up the item by
         * layoutPosition when the click happens, so a reused holder reports its current row.
         */
        init {
            itemView.setOnDebouncedClick { view ->
                itemClickListener?.onItemClick(
                    view, layoutPosition,
                    dataSource().items.get(layoutPosition) as MediaItem
                )
            }
            (binding as PrimaryManager).container.setOnDebouncedClick { view ->
                listener?.onItemClick(
                    view, layoutPosition,
                    dataSource().items.get(layoutPosition) as MediaItem
                )
            }
        }

        override fun bind(item: MediaItem) {
            // A null live value is treated as an empty selection, so the item gets the unselected
            // drawable.
            val list = RecycledItemStore.instance.liveItems.value
            if (list != null && list.contains(item)) {
                 (binding as PrimaryManager).checkbox.setBackgroundResource(R.drawable.cleanupx_checkbox_selected)
            } else {
                 (binding as PrimaryManager).checkbox.setBackgroundResource(R.drawable.cleanupx_checkbox_unselected)
            }
            // The text is written only when size is non-null; it is the daysSince result for size
            // followed by a decoded suffix string.
            item.size?.let { size ->
                 (binding as PrimaryManager).sizeText.text = "${TimeUtils.daysSince(item.size)}" + Base64Decryptor.decryptBase64(byteArrayOf(),150)
            }
            ImageLoader.with((binding as PrimaryManager).thumbnail)
                .asDrawable()
                .load(item.path)
                .into( (binding as PrimaryManager).thumbnail)

            // The status icon is shown only for items whose name matches the encoded marker
            when (item.displayName) {
                // The decode runs on every bind, and any other name hides the icon, which also
                // resets a reused holder that showed it before.
                KeyedByteDecoder.decode(byteArrayOf(), 167) -> {
                    (binding as PrimaryManager).statusIcon.visibility = View.VISIBLE
                }
                else -> {
                   (binding as PrimaryManager).statusIcon.visibility = View.GONE
                }
            }
        }
    }
}
