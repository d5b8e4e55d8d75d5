/*
 * Binds a ShareContent item into a RecyclerView row with a title, a subtitle and a cover image.
 * onCreateViewHolder inflates the row into an ImageViewHolder. bind fills the texts and loads the
 * cover from the item's first tag. It then hands a ViewTransition named by sectionTitle to the
 * item's transitionState, if there is one.
 */
package app.feed.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.createLazy
import app.image.loader.ImageLoader
import app.ui.binding.BaseItemBinder
import appwidget.pin.R
import appwidget.pin.databinding.NewsImageBinding
import sdk.share.model.ShareContent
import sdk.share.model.ViewTransition

class NewsImageDelegate(val sectionTitle: String) : BaseItemBinder<ShareContent>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        val itemView = layoutInflater.inflate(R.layout.news_item_news_image, parent, false)
        return ImageViewHolder(itemView)
    }

    inner class ImageViewHolder(itemView: View) : BindingViewHolder(itemView) {

        // Transition data for this item's views, built on first use
        val transition = createLazy {
            ViewTransition(
                name = sectionTitle,
                root = itemView.rootView,
                primary = arrayListOf(
                    (binding as NewsImageBinding).titleText,
                    (binding as NewsImageBinding).subtitleText,
                    (binding as NewsImageBinding).coverImage
                ),
                secondary = arrayListOf()
            )
        }

        override fun bind(item: Any) {
            // Any item that is not a ShareContent throws ClassCastException here.
            val content = item as ShareContent

            (binding as NewsImageBinding).titleText.text = content.title
            (binding as NewsImageBinding).subtitleText.text = content.subtitle

            // Null tags and an empty tag list both give an empty URL; tags [a, b] load a.
            val imageUrl = content.tags?.firstOrNull() ?: ""
            ImageLoader.getInstance()
                .loadWithPlaceholder((binding as NewsImageBinding).coverImage, imageUrl)

            // When transitionState is null this is skipped, so transition.value is not read.
            content.transitionState?.accept(transition.value)
        }
    }
}
