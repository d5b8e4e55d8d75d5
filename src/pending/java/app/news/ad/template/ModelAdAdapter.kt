/*
 * Supplies the model native ad template: createViewHolder inflates news_ad_tmpl_model, and the
 * inner holder exposes only the container from ModelAdItem.
 */
package app.news.ad.template

import ad.card.model.AdResult
import ad.queue.AdRequest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.download.ResultCallback
import appwidget.pin.R
import appwidget.pin.binding.ModelAdItem

class ModelAdAdapter(val adSource: ResultCallback<AdResult<AdRequest>>) :
    Callback2() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ModelViewHolder(
            inflater.inflate(
                R.layout.news_ad_tmpl_model,
                parent, false
            )
        )
    }

    /**
     * Title, image and description keep their null defaults, so the base views list holds at most
     * the container.
     */
    inner class ModelViewHolder(view: View) :
        ImageViewHolder<ModelAdItem>(view) {

        override val container: ViewGroup?
            get() = binding.container
    }
}
