/*
 * Serves ad requests for named slots by resolving each slot name against the source list held by
 * PipelineConfig. loadAd starts an AdSession for the request and returns it as the host callback.
 * showAd queues an AdLoader with a 60-second timer on the shared load manager, and queryStatus
 * returns how many cached ads the slot has. Each method first checks that the source list exists
 * and that the slot is found. On failure, loadAd and showAd report an ERROR result through the
 * callback, while queryStatus returns 0.
 */
package app.ad.lifecycle

import app.media.download.ResultCallback
import app.config.pipeline.BaseDialog as AdDelegate
import app.config.pipeline.AdSourceName
import app.config.pipeline.PipelineConfig
import app.ui.host.HostCallback
import app.ui.host.ActivityHost as HostContext
import ad.card.model.AdResult
import ad.queue.AdRequest
import app.base.core.util.log.log
import ad.cache.AdCache
import ad.cache.AdLoader
import ad.loader.AdLoadManager
import app.security.crypto.StringDecoder as Base64Decryptor
import app.security.crypto.StringDecoder as MessageBuilder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import app.security.crypto.StringDecoder

/**
 * AdProviderImpl - Ad Provider Implementation
 *
 *
 * Looks up the configuration item of an ad slot and loads, shows or counts ads for it.
 *
 * ### Core Methods
 *
 * - **loadAd()**: Start an ad session for the requested slot
 * - **showAd()**: Queue a loader for the slot with the load manager
 * - **queryStatus()**: Query the number of available cached ads for the slot
 */
class AdProviderImpl : AdDelegate {

    /**
     * Any lookup failure is delivered through callback before returning null. On success the
     * started session itself is returned, so the caller holds the running request.
     */
    override fun loadAd(
        request: AdRequest,
        host: HostContext,
        callback: ResultCallback<AdResult<AdRequest>>
    ): HostCallback? {
        val sourceList = PipelineConfig.getInstance().getSourceList()
        if (sourceList == null) {
            AdSourceName.log(StringDecoder.decode(byteArrayOf(), 236), Base64Decryptor.decrypt(byteArrayOf(), 149))
            val placeholder = AdResult(request, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 211))
            callback.accept(placeholder)
            return null
        }
        // A null item means the slot name has no entry in the source list.
        val slotItem = sourceList.findItem(request.slotName, 0)

        if (slotItem == null) {
            val tag = Base64Decryptor.decrypt(byteArrayOf(), 91)
            val logMessage = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 164))
                .append(request.slotName)
            AdSourceName.log(tag, MessageBuilder.appendSuffix(byteArrayOf(), 131, logMessage))
            val resultMessage = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 1))
                .append(request.slotName)
            val result = AdResult<AdRequest>(request, AdStatus.ERROR, MessageBuilder.appendTail(byteArrayOf(), 65, resultMessage))
            callback.accept(result)
            return null
        }

        // No delay set (<= 0): use the default for the slot type, 5000 ms if the type has none
        if (request.delay <= 0) {
            // For example, a request with delay 0 whose slot type maps to 3000 in the durations
            // gets delay 3000. The request object itself is changed, so the caller sees the new
            // delay.
            request.delay = PipelineConfig.getInstance().getDurations().get(slotItem.type) ?: 5000
        }

        // Constructing sessions
        val session = AdSession(request, slotItem, callback)

        // The host and the request's fallback and parent are handed to the session, which is
        // started before it is returned.
        session.start(host, request.fallback, request.parent)

        return session
    }

    /**
     * The AdRequest is built here from the slot name alone, so no delay, fallback or parent from a
     * caller applies. False means an ERROR result was already passed to callback.
     */
    override fun showAd(slotName: String, callback: ResultCallback<AdResult<AdRequest>>): Boolean {
        val adRequest = AdRequest(slotName)

        // 1. Obtain slot configuration
        val sourceList = PipelineConfig.getInstance().getSourceList()
        if (sourceList == null) {
            AdSourceName.log(Base64Decryptor.decrypt(byteArrayOf(), 157), Base64Decryptor.decrypt(byteArrayOf(), 228))
            callback.accept(AdResult(adRequest, AdStatus.ERROR, Base64Decryptor.decrypt(byteArrayOf(), 146)))
            return false
        }

        // 2. Find slot item by slot name
        val slotItem = sourceList.findItem(slotName, 0)
        if (slotItem == null) {
            val tag = StringDecoder.decode(byteArrayOf(), 120)
            val logMessage = StringBuilder()
            // The log text and the result text each get their own builder, and both carry the slot
            // name.
            MessageBuilder.appendPrefix(byteArrayOf(), 24, logMessage, slotName)
            AdSourceName.log(tag, MessageBuilder.appendTail(byteArrayOf(), 35, logMessage))
            val resultMessage = StringBuilder()
            MessageBuilder.appendPrefix(byteArrayOf(), 112, resultMessage, slotName)
            callback.accept(AdResult(adRequest, AdStatus.ERROR, MessageBuilder.appendTail(byteArrayOf(), 183, resultMessage)))
            return false
        }

        // 3. Create the loader session
        AdLoader(adRequest, slotItem, callback).let { session ->
            // 60 seconds
            session.startTimer(60000)
            // 4. Enqueue with the load manager
            AdLoadManager.getInstance().enqueue(session)
        }
        // True only reports that the loader was queued, not that an ad was shown.
        return true
    }

    /**
     * Returns 0 both when configuration is missing and when the slot is unknown, so callers cannot
     * tell these apart from an empty cache; only the log distinguishes them.
     */
    override fun queryStatus(slotName: String): Int {
        val sourceList = PipelineConfig.getInstance().getSourceList()
        if (sourceList == null) {
            AdSourceName.log(StringDecoder.decode(byteArrayOf(), 190), Base64Decryptor.decrypt(byteArrayOf(), 53))
            return 0
        }

        val slotItem = sourceList.findItem(slotName, 0)
        if (slotItem == null) {
            AdSourceName.log(StringDecoder.decode(byteArrayOf(), 208), Base64Decryptor.decrypt(byteArrayOf(), 101))
            return 0
        }

        // The count comes from the shared AdCache for the matched slot item.
        return AdCache.getInstance().getAvailableCount(slotItem)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 239)
        }
    }
}
