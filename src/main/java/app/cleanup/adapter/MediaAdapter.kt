/*
 * Binds media items into RecyclerView rows, each showing a progress bar, a Glide-loaded image, a
 * selection box and a formatted size text. Row taps pass the item at the holder's layout position
 * to onItemClick. Box taps go to RecoveryClickListener, which gets the holder, a selection flag
 * shared with bind and the item.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.media.download.MediaItem
import app.selection.model.SelectionStore
import app.module.res.CleanupResourceIds
import com.cleanup.resources.R
import com.cleanup.resources.databinding.CleanupItemViews
import app.ui.binding2.BaseBindingAdapter
import app.util.SizeFormatter
import kotlin.jvm.internal.Ref

class MediaAdapter(@JvmField var onItemClick: ((MediaItem) -> Unit)?) :
    BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_media_child, parent, false)
        return MediaViewHolder(view)
    }

    inner class MediaViewHolder(itemView: View) : BindingViewHolder<MediaItem>(itemView) {
        init {
            itemView.setOnClickListener {
                // The item is looked up by layoutPosition when the tap happens, not captured in
                // bind, so it matches the row's current position; a null callback makes the tap do
                // nothing.
                onItemClick?.invoke(dataSource.items[layoutPosition] as MediaItem)
            }
        }

        override fun bind(item: MediaItem) {
            val binding = this.binding as CleanupItemViews
            // Shared with the recovery box listener, which reads and toggles the selection state
            val selectedRef = Ref.BooleanRef()
            selectedRef.element = false

            // The bar shows only when progress is exactly 3; any other value hides it with GONE,
            // so it takes no layout space.
            if (item.progress == 3) {
                binding.processBar.visibility = View.VISIBLE
            } else {
                binding.processBar.visibility = View.GONE
            }

            // The image is loaded from the owner's label, and thumbnail(0.3f) first shows a
            // preview at 30% scale.
            Glide.with(binding.pic).asDrawable()
                .thumbnail(0.3f)
                .load(item.owner?.label)
                .into(binding.pic)

            // Membership in the shared SelectionStore sets both the flag and the box background,
            // so a recycled row never keeps the previous item's look.
            if (SelectionStore.instance.selected.contains(item)) {
                selectedRef.element = true
                binding.recoveryBox.setBackgroundResource(CleanupResourceIds.cleanup_box_recovery_selet)
            } else {
                binding.recoveryBox.setBackgroundResource(CleanupResourceIds.cleanup_box_recovery_nor)
            }

            // A new listener is made on each bind, tying the box to this item and this bind's
            // flag.
            binding.recoveryBox.setOnClickListener(RecoveryClickListener(this, selectedRef, item))

            // The text is the formatted number followed by its unit, both computed from
            // lastModified.
            binding.sizeText.text = buildString {
                append(StringBuilder().append(SizeFormatter.formatNumber(item.lastModified))
                    .append(SizeFormatter.formatUnit(item.lastModified)).toString())
            }

        }
    }
}
