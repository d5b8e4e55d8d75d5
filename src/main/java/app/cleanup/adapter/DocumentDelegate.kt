/*
 * Binds MediaItem rows in a RecyclerView cleanup document list, showing a title, a selection box,
 * an icon chosen by path checks and a formatted size. Selection lives in the shared
 * SelectionManager.instance.selected collection, so a row's box state survives rebinding. Tapping
 * the click area toggles the item there and rebinds just that row, while tapping elsewhere on the
 * row passes the item's path to onItemClick.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.selection.model.SelectionStore as SelectionManager
import app.security.crypto.StringDecoder
import app.util.SizeFormatter
import app.media.download.MediaItem
import app.resources.R
import app.resources.databinding.CleanupItemChildDocumentBinding
import app.storage.files.StorageHelper
import app.ui.binding2.BaseBindingAdapter
import app.ui.binding2.BaseBindingAdapter.BindingViewHolder

class DocumentDelegate(
    var onItemClick: (String) -> Unit
) : BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return DocumentViewHolder(layoutInflater.inflate(R.layout.cleanup_item_child_document, viewGroup, false))
    }

    inner class DocumentViewHolder(view: View) :
        BindingViewHolder<MediaItem>(view) {

        override fun bind(t: MediaItem) {
            t as MediaItem

            (binding as CleanupItemChildDocumentBinding).apply {
                titleText.text = t.title
                // Both branches set a drawable because a recycled holder would otherwise keep the
                // previous row's box.
                if (SelectionManager.instance.selected.contains(t)) {
                    selectBox.setBackgroundResource(R.drawable.cleanup_box_round_sel)
                } else {
                    selectBox.setBackgroundResource(R.drawable.cleanup_box_round_nor)
                }
                // Toggles the selection state of this document
                clickArea.setOnClickListener {
                    val selectedItems = SelectionManager.instance.selected
                    if (selectedItems.contains(t)) {
                        selectedItems.remove(t)
                    } else {
                        selectedItems.add(t)
                    }
                    // The handler never touches the drawable; notifyItemChanged makes bind run
                    // again, which repaints the box from the shared set.
                    adapter.notifyItemChanged(layoutPosition)
                }
                itemView.setOnClickListener {
                    // Items with a null path ignore the row tap.
                    t.path?.let { onItemClick.invoke(it) }
                }

                // Icon by document type
                t.path?.let {
                    when {
                        StorageHelper.isImageFile(it) -> iconView.setBackgroundResource(R.drawable.cleanup_icon_doc)
                        StorageHelper.isVideoFile(it) -> iconView.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                        StorageHelper.isPdfFile(it) -> iconView.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                        StorageHelper.isZipFile(it) -> iconView.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                        StorageHelper.isMediaFile(it) -> iconView.setBackgroundResource(R.drawable.cleanup_icon_txt)
                        else -> iconView.setBackgroundResource(R.drawable.cleanup_icon_other)
                    }
                }

                // The formatted value and then its unit are appended to the builder returned by
                // the decoder.
                sizeText.text = StringDecoder.decrypt(byteArrayOf(), 171, sizeText)
                    .append(SizeFormatter.formatValue(t.size)).append(SizeFormatter.formatUnit(t.size))
                    .toString()
            }
        }
    }
}
