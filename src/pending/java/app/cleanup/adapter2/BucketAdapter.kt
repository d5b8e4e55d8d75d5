/*
 * Shows a list of TagInfo entries as cards, each with a rounded cover image loaded by Glide from
 * the entry's description, its title and a link icon. onCreateViewHolder inflates each row into a
 * BucketViewHolder. That holder registers its click handler once, when it is created, and bind
 * refills every view each time the holder is reused.
 */
package app.cleanup.adapter2

import app.cleanup.databinding.CleanupxItemBucketBinding
import app.model.tag.TagInfo
import app.network.connectivity.setOnDebouncedClick
import app.ui.binding2.BaseBindingAdapter
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BucketAdapter : BaseBindingAdapter<TagInfo>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(app.cleanup.R.layout.cleanupx_item_bucket, parent, false)
        return BucketViewHolder(itemView)
    }
    
    inner class BucketViewHolder(itemView: View) : BindingViewHolder<TagInfo>(itemView) {
        
        init {
            // The position is read when the click happens, not captured at bind, so a recycled
            // holder reports the row it shows now. Nothing happens when no listener is set.
            itemView.setOnDebouncedClick {
                itemClickListener?.let { listener ->
                    val position = layoutPosition
                    // A null entry at that position throws rather than passing null to the
                    // listener.
                    val item = state.items[position] ?: throw NullPointerException(KeyedByteDecoder.decode(byteArrayOf(), 205))
                    listener.onItemClick(it, position, item)
                }
            }
        }
        
        override fun bind(item: TagInfo) {
            val binding = binding as CleanupxItemBucketBinding
            
            // 设置圆角
            val radius = dpToPx(8f)
            // Built anew on each bind: it rounds the corners by 8dp and has Glide load at 300dp
            // square instead of the view's own size.
            val transformation = RequestOptions()
                .transform(RoundedCorners(radius))
                .override(dpToPx(300f), dpToPx(300f)) // 指定加载尺寸为300dp
            
            // 加载图片
            val imageUrl = item.description
            // A null or empty description shows the placeholder view and hides the image
            // container. Both branches set both visibilities because a reused holder may still
            // carry the other state.
            if (imageUrl.isNullOrEmpty()) {
                // 显示占位视图
                binding.emptyView.visibility = View.VISIBLE
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.imageContainer.visibility = View.VISIBLE
                Glide.with(binding.coverImage)
                    .asDrawable()
                    .load(imageUrl)  // 设置图片URL
                    .apply(transformation)
                    .placeholder(app.cleanup.R.drawable.cleanup_gallery_images_placeholder)
                    .error(app.cleanup.R.drawable.cleanup_gallery_images_placeholder)
                    .into(binding.coverImage)
            }
            
            // 设置标题
            binding.titleText.text = item.title
            
            // 设置链接图标显示
            if (item.hasLink()) {
                binding.linkIcon.visibility = View.VISIBLE
            } else {
                binding.linkIcon.visibility = View.GONE
            }
        }
    }
}
