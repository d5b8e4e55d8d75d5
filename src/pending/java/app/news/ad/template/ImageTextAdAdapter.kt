/*
 * Supplies the image-and-text native ad template: createViewHolder inflates
 * news_ad_tmpl_image_text, and the inner holder maps all four views of the base holder onto fields
 * of the layout's ImageTextAdBinding.
 */
package app.news.ad.template

import ad.card.model.AdResult
import ad.queue.AdRequest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.download.ResultCallback
import appwidget.pin.R
import appwidget.pin.binding.ImageTextAdBinding

class ImageTextAdAdapter(val adSource: ResultCallback<AdResult<AdRequest>>) :
    Callback2() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, and attaching
        // here as well would make it fail when adding the view.
        return ImageTextViewHolder(
            inflater.inflate(
                R.layout.news_ad_tmpl_image_text,
                parent, false
            )
        )
    }

    /**
     * Inner, so each holder keeps a reference to its adapter instance, including adSource.
     */
    inner class ImageTextViewHolder(view: View) :
        ImageViewHolder<ImageTextAdBinding>(view) {

        override val container: ViewGroup?
            get() = binding.container

        override val titleView: TextView?
            get() = binding.titleView

        override val imageView: ImageView?
            get() = binding.imageView

        /**
         * Narrows the base's nullable type to a non-null TextView.
         */
        override val descriptionView: TextView
            get() = binding.descriptionView
    }
}
