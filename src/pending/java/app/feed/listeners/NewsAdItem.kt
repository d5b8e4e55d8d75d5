/*
 * Binds ShareContent entries into news-ad rows of a RecyclerView. The binder inflates the row
 * layout, and each ViewHolder attaches its click listener when it is created. On bind, hidden
 * content collapses every child view; otherwise the holder fills the title, tag image, channel,
 * action label and link image. After a visible bind, the holder's ViewTransition is passed to the
 * content's transitionState callback.
 */
package app.feed.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.security.crypto.StringDecoder as ByteDecoder
import app.ui.binding.ItemBinder
import appwidget.pin.R
import appwidget.pin.binding.NewsAdBinding
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.util.CoroutineUtils
import sdk.share.model.ShareContent
import sdk.share.model.ViewTransition

/**
 * Every ViewHolder's ViewTransition captures this key, so all rows created by one binder share it.
 */
class NewsAdItem(val key: String) : ItemBinder<ShareContent>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        return ViewHolder(inflater.inflate(R.layout.news_item_news_ad, parent, false))
    }

    inner class ViewHolder(itemView: View) : BindingViewHolder<NewsAdBinding>(itemView) {
        init {
            // The listener gets both the holder and the binder, and it is registered once per
            // holder rather than on every bind.
            binding.clickView.setOnClickListener(FeedItemClickListener(this, this@NewsAdItem))
        }

        // Built on first use and handed to the item's transition callback.
        val lazyData: Lazy<ViewTransition> = CoroutineUtils.createLazy {
            ViewTransition(
                key,
                itemView.rootView,
                arrayListOf(binding.titleView,
                    binding.tagImageView, binding.channelView, binding.linkImageView,
                    binding.actionButton),
                arrayListOf(binding.captionView)
            )
        }

        override fun bind(data: Any?) {
            // The cast throws ClassCastException for any other type; after it, data is smart-cast
            // to ShareContent for the rest of bind.
            data as ShareContent
            // Holders are recycled, so both branches set every view's visibility explicitly;
            // otherwise a row reused after a hidden item would stay collapsed.
            if (data.hidden) {
                binding.titleView.visibility = View.GONE
                binding.tagImageView.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.channelView.visibility = View.GONE
                binding.captionView.visibility = View.GONE
                binding.linkImageView.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.clickView.visibility = View.GONE
            } else {
                binding.titleView.visibility = View.VISIBLE
                binding.tagImageView.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.channelView.visibility = View.VISIBLE
                binding.captionView.visibility = View.VISIBLE
                binding.linkImageView.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.clickView.visibility = View.VISIBLE
                val newTitle = data.title
                // This overrides the VISIBLE set above, so a null or empty title collapses the
                // title view.
                if (newTitle.isNullOrEmpty()) {
                    binding.titleView.visibility = View.GONE
                } else {
                    binding.titleView.visibility = View.VISIBLE
                    binding.titleView.text = newTitle
                }
                val tags = data.tags
                // Only the first tag is shown; a null or empty list passes an empty URL to the
                // loader.
                val tagUrl = if (tags?.isNotEmpty() == true) tags[0] else ""
                ImageLoader.getInstance().loadWithPlaceholder(binding.tagImageView, tagUrl)
                val channel = data.channel
                // When channel is null, the text falls back to a decoded constant.
                binding.channelView.text = channel ?: KeyedByteDecoder.decryptKeyed(byteArrayOf(), 0x17)
                // The enabled flag picks which of two decoded constants becomes the button label.
                val actionVal =
                    if (data.enabled) ByteDecoder.ByteStringDecoder.decryptBase64(byteArrayOf(), 0x52)
                    else ByteDecoder.ByteStringDecoder.decryptBase64(byteArrayOf(), 0xA9)
                binding.actionButton.text = actionVal
                ImageLoader.getInstance().loadWithPlaceholder(binding.linkImageView, data.linkUrl ?: "")
                // This is skipped when transitionState is null, and lazyData's builder runs only
                // when its value is read here.
                data.transitionState?.accept(lazyData.value)
            }
        }
    }
}
