/*
 * Binds NativeAdItem rows in a recycler list. Each row inflates a layout whose FrameLayout is
 * wrapped by ContainerFactory, and the first bind of an item asks AdLoader to request an ad into
 * that container, storing the returned callback on the item. Later binds of the same item rebind
 * the stored callback to whichever holder now shows it, so recycling a row does not start a new
 * request. Request results are forwarded to statusListener as their AdStatus.
 */
package com.dalvivia.feed.binder.ad

import com.recycler.binder.ItemBinder
import app.config.pipeline.AdLoader
import ui.nativead.container.ContainerFactory
import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback
import com.dalvivia.feed.LayoutIds
import com.dalvivia.feed.R
import com.dalvivia.feed.entity.NativeAdItem
import androidx.lifecycle.LifecycleOwner as ooO00oO0_2
import o00oo00O.oooO000.oO0oOO0.o0Oooo0o_2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class NativeAdAdapter(
    val adLoader: ooO00oO0_2,
    val statusListener: ResultCallback<AdStatus>
) : ItemBinder() {

    companion object {
        init {
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 187)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val v = inflater.inflate(LayoutIds.ad_item_native_ad, parent, false)
        return NativeAdViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts assume this binder is registered only for NativeAdItem and that the holder
        // came from onCreateViewHolder; anything else throws ClassCastException.
        val viewHolder = holder as NativeAdViewHolder
        val adItem = item as NativeAdItem
        if (null == adItem.loader) {
            adItem.loader = AdLoader.instance.requestAd(
                adSource = null,
                container = viewHolder.adView,
                placement = adLoader,
                lifeOwner = o0Oooo0o_2()
            ) { result ->
                result as AdResult
                val adSource = (result.value as AdRequest).adSource

                statusListener.accept(result.status)
            }
        } else {
            adItem.loader?.bind(viewHolder.adView, o0Oooo0o_2())
        }
    }

    class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adLayout: FrameLayout = itemView.findViewById(R.id.item_ad_layout)
        val adView = ContainerFactory.wrap(adLayout)
    }
}
