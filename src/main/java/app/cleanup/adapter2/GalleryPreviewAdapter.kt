/*
 * Shows media items as gallery thumbnails in a RecyclerView. onCreateViewHolder inflates the
 * preview row, and each PreviewViewHolder binds one MediaItem: it loads the item's path into the
 * thumbnail and shows or hides a preview button by comparing the display name with a decoded
 * string.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.gallery.R
import app.gallery.data.entity.MediaItem
import app.cleanup.gallery.databinding.ItemGalleryPreviewBinding
import app.ui.binding2.BaseBindingAdapter
import com.bumptech.glide.Glide as ImageLoader
import app.security.crypto.StringDecoder as KeyedByteDecoder

class GalleryPreviewAdapter : BaseBindingAdapter<MediaItem>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return PreviewViewHolder(inflater.inflate(R.layout.cleanupx_item_gallery_preview, parent, false))
    }

    inner class PreviewViewHolder(itemView: View) : BaseBindingAdapter.BindingViewHolder<MediaItem>(itemView) {
        override fun bind(item: MediaItem) {
            val vb = binding as ItemGalleryPreviewBinding
            // The Glide request is keyed to the thumbnail view, and thumbnail(0.33f) shows a
            // one-third-size image until the full center-cropped image loads.
            ImageLoader.with(vb.thumbnail)
                .load(item.path)
                .thumbnail(0.33f)
                .centerCrop()
                .into(vb.thumbnail)

            // The preview button is shown only for items whose name matches the encoded marker
            if (item.displayName == KeyedByteDecoder.decode(byteArrayOf(), 161)) {
                vb.previewButton.setVisibility(android.view.View.VISIBLE)
                vb.previewButton.setOnClickListener(PreviewClickListener(this))
            } else {
                // Holders are reused, so GONE must be set explicitly, or a button shown for an
                // earlier item would stay visible.
                vb.previewButton.setVisibility(android.view.View.GONE)
            }
        }
    }
}
