package com.vellafen.apiimpl.ad

import ad.cache.AdLoader
import ad.card.model.AdCard
import ad.card.model.AdResult
import ad.loader.AdLoadManager
import ad.queue.AdItem
import ad.queue.AdRequest
import android.view.View
import app.media.download.ResultCallback
import app.ui.host.ActivityHost
import app.ui.host.HostCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import ui.nativead.binder.ViewBinder

// One ad load of a slot for a host (AdProviderImpl.loadAd): start() queues a loader for the slot's
// source-list item with the load manager, timed out after the request's delay; the loader reports each
// result to the callback; once the ad has loaded, the SDK shows it in the host's view, and the loader hears of its
// show, click, reward and close. The request's view binder, where it has one, lays the ad's view out;
// a click on its clickable view is a click on the ad. close() releases the loader and closes the host.
class AdSession(
    val request: AdRequest,
    val item: AdItem,
    val callback: ResultCallback<AdResult<AdRequest>>
) : HostCallback {

    private var host: ActivityHost? = null
    private var loader: AdLoader? = null

    fun start(host: ActivityHost, fallback: ViewBinder?, parent: ViewBinder?) {
        this.host = host
        lateinit var session: AdLoader
        session = AdLoader(request, item, ResultCallback { result ->
            callback.accept(result)
            if (result.status == AdStatus.LOAD_END) show(session, fallback)
        })
        loader = session
        session.startTimer(request.delay)
        AdLoadManager.getInstance().enqueue(session)
    }

    private fun show(session: AdLoader, binder: ViewBinder?) {
        val ad = session.loadedAd ?: return
        val container = host?.getParent() ?: return
        val adView = ADManager.getInstance().openAD(ad.adParam, container.context, object : ADManager.ADShowListener {
            override fun onShow(param: ADParam) = session.onShow(param)
            override fun onClick(param: ADParam) = session.onClick(param)
            override fun onReward(param: ADParam) = session.onReward(param)
            override fun onClose(param: ADParam) = session.onClose(param)
        })
        val card = AdCard(ad.adParam.id, "", "", adView, 0, null, "", "", null)
        card.clickListener = View.OnClickListener { adView.performClick() }
        container.addView(binder?.createView(container.context, container, card) ?: adView)
    }

    override fun onHostEvent(source: ActivityHost, event: ViewBinder?): Boolean = false

    override fun onHostAction(source: ActivityHost, action: ViewBinder, event: ViewBinder?): Boolean = false

    override fun close() {
        loader?.release()
        loader = null
        host?.close()
        host = null
    }
}
