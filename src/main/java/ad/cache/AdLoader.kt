/*
 * Loads one ad for a queued request and reports its status changes to the optional callback.
 * startLoad starts the base timer and then hands this loader to AdLoadManager's queue. Statuses
 * arrive through updateStatus, which lets the base class act first and then calls onAdStatus. On
 * LOAD_END, an ad the load did not bind is taken from AdCache before the result is reported and
 * the loader is released.
 */
package ad.cache

import ad.card.model.AdResult
import ad.queue.AdItem
import ad.queue.AdRequest
import ad.loader.AdLoadManager
import app.config.pipeline.AdSourceName
import app.ad.loader.task.BaseAdLoader
import app.base.core.util.log.log as t
import app.media.download.ResultCallback
import app.security.crypto.StringDecoder as StringBuilders
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.security.crypto.StringDecoder

class AdLoader(
    @JvmField val request: AdRequest,
    @JvmField val item: AdItem,
    @JvmField val callback: ResultCallback<AdResult<AdRequest>>?
) : BaseAdLoader(request, item) {

    /**
     * Tag for the load-end log line, built from a decoded prefix, this item's key and a closing
     * ']'.
     */
    @JvmField
    val logTag: String = StringBuilders.appendToString(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 107)), item.key, ']'
    )

    override fun onAdStatus(adStatus: AdStatus, msg: String) {
        when (adStatus) {
            // These statuses release the base loader but do not return, so they still reach the
            // callback at the end with the incoming msg.
            AdStatus.CLICK,
            AdStatus.CLOSE,
            AdStatus.VIDEO_COMPLETE,
            AdStatus.IMPRESSION -> {
                super.release()
            }

            AdStatus.LOAD_END -> {
                var success = true
                var message = ""
                // With no ad bound by the load, a cached ad for the same item is used instead;
                // only when the cache also has none is the result a failure whose message carries
                // the item key.
                if (loadedAd == null) {
                    val cachedAd = AdCache.getInstance().acquireAd(item)
                    if (cachedAd == null) {
                        success = false
                        message = StringBuilders.appendToString(
                            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 207)), item.key, ']'
                        )
                    } else {
                        bindAd(cachedAd)
                    }
                }
                val builder = StringBuilder()
                StringBuilders.appendDecoded(byteArrayOf(), 158, builder, success)
                AdSourceName.t(
                    logTag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 87)).append(message).toString()
                )
                // A status with no API mapping gives null here, so no callback is sent.
                adStatus.toApiStatus()?.let {
                    callback?.accept(AdResult(request, it, message))
                }
                super.release()
                // Returning skips the generic callback below, so LOAD_END is reported once, with
                // the computed message rather than msg.
                return
            }

            else -> {}
        }
        adStatus.toApiStatus()?.let {
            callback?.accept(AdResult(request, it, msg))
        }
    }

    // The ad's show, click, reward, close, error and timeout statuses land here; the callback hears of them too.
    override fun updateStatus(status: AdStatus, message: String) {
        super.updateStatus(status, message)
        onAdStatus(status, message)
    }

    override val placement: AdRequest get() = request

    override fun getPriority(): Int = request.retries

    override fun getTimeout(): Int = request.priority

    fun getManager2(): AdItem = item

    override fun startLoad() {
        // The timer is started before enqueueing, so it also counts time spent waiting in the
        // manager's queue.
        startTimer(60000)
        AdLoadManager.getInstance().enqueue(this)
    }

    override fun release() {
        super.release()
    }
}
