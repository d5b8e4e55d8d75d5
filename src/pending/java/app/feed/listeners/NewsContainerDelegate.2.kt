/*
 * Lays out ad slots in a feed list: each row is an empty full-width frame, and binding either
 * starts an ad load into that frame or re-attaches an ad already loaded for the item. The load
 * result is stored on the item's CompositeKey, so the key keeps the ad across scrolling and view
 * recycling, while the constructor's callback receives the load results.
 */
package app.feed.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ad.placement.AdPlacement
import app.media.download.ResultCallback
import ad.card.model.AdResult
import ad.queue.AdRequest
import app.ui.adapter.ItemBinder
import app.sdk.model.CompositeKey
import app.config.pipeline.AdLoader
import appwidget.pin.R
import ui.nativead.container.ContainerFactory
import ui.nativead.container.ViewGroupContainer

class NewsContainerDelegate(
    val placement: AdPlacement,
    val callback: ResultCallback<AdResult<AdRequest>>
) : ItemBinder() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val ctx = parent.context
        val container = FrameLayout(ctx)
        container.id = R.id.news_container_layout
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the frame takes the full width, and its
        // height follows the ad's content.
        container.layoutParams = FrameLayout.LayoutParams(-1, -2)
        return ContainerViewHolder(container)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val h = holder as ContainerViewHolder
        val key = item as CompositeKey
        val ad = key.parent
        if (ad == null) {
            val adRequest = AdRequest(key.key, placement, key.left)
            adRequest.parent = key.right
            val ad = AdLoader.getInstance().loadAd(adRequest, h.binder, callback)
            // Storing the loaded ad on the key makes the next bind of the same item take the
            // rebind branch instead of sending a second request.
            key.parent = ad
        } else {
            ad.rebind(h.binder, key.left, key.right)
        }
    }

    class ContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView as FrameLayout
        val binder: ViewGroupContainer = ContainerFactory.wrap(container)
    }
}
