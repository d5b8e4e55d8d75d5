/*
 * Binds ShareContent items into a RecyclerView row showing a title, a subtitle and a tags area
 * with three images. Each view holder builds a ViewTransition from the row's root view and its
 * title, subtitle and tags views, labelled with the delegate's name. Each bind passes that
 * transition to the item's transition state when the state is not null.
 */
package app.feed.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.ui.binding.BindingItemBinder
import app.news.R
import app.news.databinding.NewsImageItemBinding
import app.util.CoroutineUtils
import sdk.share.model.ShareContent
import sdk.share.model.ViewTransition

internal class NewsContainerDelegate(private val name: String) : BindingItemBinder<ShareContent>() {

    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image3, parent, false)
        return FeedItemClickListener(view)
    }

    inner class FeedItemClickListener(view: View) :
            BindingViewHolder<ShareContent>(view) {

        /**
         * Built on first access and then reused for every later bind of this holder.
         */
        private val presenter = CoroutineUtils.createLazy<ViewTransition> {
            ViewTransition(name,
                    view.rootView, arrayListOf((binding as NewsImageItemBinding).title, (binding as NewsImageItemBinding).subtitle, (binding as NewsImageItemBinding).tags),
                    ArrayList())
        }

        override fun bind(item: ShareContent) {
            (binding as NewsImageItemBinding).title.setText(item.title)
            (binding as NewsImageItemBinding).subtitle.setText(item.subtitle)

            val tags = item.tags
            // A null or empty tag list hides the whole tags area, so the image loads below run
            // only when at least one tag exists.
            if (tags == null || tags.isEmpty()) {
                (binding as NewsImageItemBinding).tags.visibility = View.GONE
            } else {
                (binding as NewsImageItemBinding).tags.visibility = View.VISIBLE
                ImageLoader.getInstance().loadImage((binding as NewsImageItemBinding).image1, tags[0])
                ImageLoader.getInstance().loadImage((binding as NewsImageItemBinding).image2, tags[1])
                ImageLoader.getInstance().loadImage((binding as NewsImageItemBinding).image3, tags[2])
            }
            item.transitionState?.accept(presenter.value)
        }
    }
}
