/*
 * Binds ShareContent items into inflated news rows by filling the title, caption and subtitle text
 * views. Each view holder keeps a lazily created ViewTransition that covers those three views
 * under the delegate's section. During bind it is passed to the item's transition state, so it is
 * built only once an item with a state is bound to that holder.
 */
package app.feed.listeners

import app.util.CoroutineUtils
import appwidget.pin.R
import appwidget.pin.databinding.NewsItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BindingDelegate
import sdk.share.model.ShareContent
import sdk.share.model.ViewTransition

class NewsItemDelegate(
    val section: String
) : BindingDelegate<ShareContent>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = inflater.inflate(R.layout.news_item_news, parent, false)
        return NewsItemViewHolder(itemView)
    }

    inner class NewsItemViewHolder(itemView: View) : BindingViewHolder<ShareContent>(itemView) {
        // Built on first use: the item's text views that take part in the transition
        val viewsLazy = CoroutineUtils.createLazy {
            val b = binding as NewsItemBinding
            val targetViews = arrayListOf<View>(b.titleText, b.captionText, b.subtitleText)
            val targetViewIds = mutableListOf<Int>()
            ViewTransition(section, itemView.rootView, targetViews, targetViewIds)
        }

        override fun bind(item: ShareContent) {
            val b = binding as NewsItemBinding
            b.titleText.setText(item.title)
            b.captionText.setText(item.caption)
            b.subtitleText.setText(item.subtitle)
            item.transitionState?.accept(viewsLazy.value)
        }
    }
}
