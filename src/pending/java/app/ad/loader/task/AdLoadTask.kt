/*
 * Runs one queued ad load and turns its result into listener progress. startLoad arms the timeout,
 * reports LOAD_START and hands the task to the manager's pending queue. release reverses that.
 * adStatus treats LOAD_SUCCESS and LOAD_FAILED as final. If no ad is bound, it falls back to the
 * cache, then reports LOAD_SUCCESS or ERROR by whether an ad exists.
 */
package app.ad.loader.task

import app.image.log.Logger
import app.config.pipeline.AdSourceName as AD_SOURCE_TAG
import ad.queue.AdItem
import app.config.pipeline.AdSourceName
import app.media.download.ProgressListener
import ad.cache.AdCache
import ad.loader.AdLoadManager
import ad.queue.AdRequest
import ad.nativead.render.NativeAdAdapter
import app.sdk.core.manager.AdPreloadManager
import app.sdk.core.manager.AdRuntime
import app.util.text.builder.StringBuilderHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.security.crypto.StringDecoder as StringCipher

/**
 * 单次广告加载的任务，负责开启超时并驱动队列。
 */
class AdLoadTask(
    override val placement: AdSourceName,
    override val key: AdItem,
    val adLoadListener: ProgressListener<AdStatus, String>
) : BaseAdLoader(placement, key) {

    /**
     * Log tag made of a decoded prefix, the item key and a closing bracket.
     */
    val tag: String = StringBuilderHelper.appendWithChar(
        StringBuilder().append(StringCipher.decode(byteArrayOf(), 40)), key.key, ']'
    )
    override fun startLoad() {
        // The timeout is armed before queuing, so time spent waiting in the pending queue counts
        // toward it.
        startTimeout(placement.delay)
        val manager = AdLoadManager.getInstance()
        onAdStatus(AdStatus.LOAD_START)
        manager.pendingQueue.loaders.add(this)
        manager.drain()
    }

    override fun bindAd(ad: NativeAdAdapter?) {
        super.bindAd(ad)
        // Both ad and its adParam must be non-null here, or this throws NullPointerException.
        // Every ad bound through this override gets lock status 1.
        ad!!.adParam!!.setLockStatus(1)
    }

    override fun getPriority(): Int = placement.retries

    override fun getTimeout(): Int = placement.priority

    override fun release() {
        super.release()
        stopTimeout()

        val manager = AdLoadManager.getInstance()
        manager.pendingQueue.loaders.remove(this)
        // When getLoader returns null, only the pending queue is cleaned.
        val request: AdRequest? = manager.getLoader(this)
        request?.adQueue?.loaders?.remove(this)

        val loaded = loadedAd
        if (loaded != null) {
            AdRuntime.getInstance()
            val param = loaded.adParam
            if (param != null) {
                AdPreloadManager.getInstance().cancel(param)
            }
        }
    }

    override fun adStatus(status: AdStatus, message: String) {
        Logger.log(
            AD_SOURCE_TAG, tag,
            StringBuilderHelper.appendDecodedWith(
                byteArrayOf(), 114,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 178)).append(status),
                message
            )
        )
        // LOAD_FAILED takes the same branch as LOAD_SUCCESS, so a failed load can still end as
        // success if the cache holds an ad for key.
        var success = status == AdStatus.LOAD_SUCCESS || status == AdStatus.LOAD_FAILED
        if (success) {
            val loadedAd = loadedAd
            var hasAd = true
            var resultMessage = ""

            if (loadedAd == null) {
                val ad = AdCache.getInstance().acquireAd(key)
                if (ad != null) {
                    // This calls super.bindAd rather than this class's override, so the lock is
                    // set on the next line instead.
                    super.bindAd(ad)
                    ad.adParam!!.setLockStatus(1)
                } else {
                    hasAd = false
                    // 修改广告加载错误消息
                    if (status != AdStatus.LOAD_FAILED) {
                        resultMessage = StringBuilderHelper.appendDecoded(
                            byteArrayOf(), 63,
                            StringBuilder().append(StringCipher.decode(byteArrayOf(), 5)).append(key.key)
                        )
                    }
                }
            }
            val builder = StringBuilder()
            StringBuilderHelper.appendFlag(byteArrayOf(), 98, builder, hasAd)
            Logger.log(
                AD_SOURCE_TAG, tag,
                StringBuilderHelper.appendDecodedWith(byteArrayOf(), 0, builder, resultMessage)
            )
            // The outcome depends only on whether an ad exists. For example, LOAD_FAILED with a
            // cached ad reports LOAD_SUCCESS, and LOAD_SUCCESS with no ad anywhere reports ERROR.
            success = hasAd
            if (success) {
                adLoadListener.onProgress(AdStatus.LOAD_SUCCESS, resultMessage)
            } else {
                adLoadListener.onProgress(AdStatus.ERROR, resultMessage)
            }
        } else {
            // Every other status reaches the listener unchanged, with its original message.
            adLoadListener.onProgress(status, message)
        }
    }

}
