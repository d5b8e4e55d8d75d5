/*
 * Shows TagRecord entries as preview tiles, loading each record's label as an image with Glide and
 * showing an indicator icon for some records. GalleryViewHolder hooks its click handler once, when
 * it is created, and bind refills the image and the icon each time the holder is reused.
 */
package app.cleanup.adapter2

import app.cleanup.databinding.CleanupxItemGalleryPreviewBinding
import app.model.tag.TagRecord
import app.network.connectivity.setOnDebouncedClick
import app.security.crypto.Base64Decryptor
import app.ui.binding2.BaseBindingAdapter
import com.bumptech.glide.Glide
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class GalleryAdapter : BaseBindingAdapter<TagRecord>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(app.cleanup.R.layout.cleanupx_item_gallery_preview, parent, false)
        return GalleryViewHolder(itemView)
    }
    
    inner class GalleryViewHolder(itemView: View) : BindingViewHolder<TagRecord>(itemView) {
        
        init {
            // Reads layoutPosition at click time. The listener is called only when one is set, and
            // a null entry at that position throws.
            itemView.setOnDebouncedClick {
                val position = layoutPosition
                itemClickListener?.let { listener ->
                    listener.onItemClick(
                        it, 
                        position, 
                        state.items[position] ?: throw NullPointerException(Base64Decryptor.decryptBase64(byteArrayOf(), 0xf8))
                    )
                }
            }
        }
        
        /**
         * Glide first loads a thumbnail at a third of the target size, then the full image cropped
         * to fill previewImage.
         */
        override fun bind(item: TagRecord) {
            val binding = binding as CleanupxItemGalleryPreviewBinding
            
            // 加载预览图
            Glide.with(binding.previewImage)
                .load(item.label)
                .thumbnail(0.33f)
                .centerCrop()
                .into(binding.previewImage)
            
            // 设置标识图标显示
            val showIndicator = item.url == KeyedByteDecoder.decode(byteArrayOf(), 225)
            // The icon shows only when the record's url equals the string decoded by
            // KeyedByteDecoder. The else branch hides it again on reused holders.
            if (showIndicator) {
                binding.indicatorIcon.visibility = View.VISIBLE
            } else {
                binding.indicatorIcon.visibility = View.GONE
            }
        }
    }
}
