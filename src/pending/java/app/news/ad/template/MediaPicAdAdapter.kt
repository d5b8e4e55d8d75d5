/*
 * Supplies the media-picture native ad template: createViewHolder inflates news_ad_tmpl_media_pic,
 * and the inner holder maps container, title, image and description onto fields of
 * MediaPicAdBinding.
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
import appwidget.pin.binding.MediaPicAdBinding

class MediaPicAdAdapter(val adSource: ResultCallback<AdResult<AdRequest>>) :
    Callback2() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the inflated root take its layout params
        // from parent while RecyclerView attaches it later.
        return MediaPicViewHolder(inflater.inflate(R.layout.news_ad_tmpl_media_pic, parent, false))
    }

    inner class MediaPicViewHolder(view: View) :
        Callback2.ImageViewHolder<MediaPicAdBinding>(view) {

        override val container: ViewGroup?
            get() = binding.container

        override val titleView: TextView?
            get() = binding.titleView

        override val imageView: ImageView?
            get() = binding.imageView

        /**
         * Non-null here, unlike the nullable type in the base.
         */
        override val descriptionView: TextView
            get() = binding.descriptionView
    }
}
