package com.vellafen.apiimpl.ad

import ad.cache.AdLoader
import ad.card.model.AdResult
import ad.loader.AdLoadManager
import ad.queue.AdItem
import ad.queue.AdRequest
import app.media.download.ResultCallback
import app.ui.host.ActivityHost
import app.ui.host.HostCallback
import ui.nativead.binder.ViewBinder

// One ad load of a slot for a host (AdProviderImpl.loadAd): start() queues a loader for the slot's
// source-list item with the load manager, timed out after the request's delay; the loader reports each
// result to the callback. close() releases the loader and closes the host.
class AdSession(
    val request: AdRequest,
    val item: AdItem,
    val callback: ResultCallback<AdResult<AdRequest>>
) : HostCallback {

    private var host: ActivityHost? = null
    private var loader: AdLoader? = null

    fun start(host: ActivityHost, fallback: ViewBinder?, parent: ViewBinder?) {
        this.host = host
        val session = AdLoader(request, item, callback)
        loader = session
        session.startTimer(request.delay)
        AdLoadManager.getInstance().enqueue(session)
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
