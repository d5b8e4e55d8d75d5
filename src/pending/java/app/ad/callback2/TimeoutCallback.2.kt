/*
 * Tracks one ad load for an AdItem, starting its timer as soon as the object is built. From then
 * on, the SDK's load callbacks or the timer drive the load to an end status. On a successful load
 * whose item passes the config check, the ad is wrapped in a NativeAdAdapter and put into the
 * shared AdCache under the item's value, and then LOAD_SUCCESS is reported. Failure is signalled
 * either by onFinish, when the load is not yet finished, or by onTimeout, and both report
 * LOAD_FAILED before LOAD_END.
 */
package app.ad.callback2

import app.config.pipeline.AdSourceName
import ad.queue.AdItem
import ads.config.helper.AdStatusHelper
import ad.cache.AdCache
import ad.nativead.render.NativeAdAdapter
import app.api.ad.event.AdError
import app.api.ad.event.listener.AdLoadListener
import app.util.strings.builder.StringBuilders
import app.security.crypto.StringDecoder as ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import app.security.crypto.StringDecoder

/**
 * 超时回调
 *
 * 主要功能：
 * 1. 处理广告加载超时
 * 2. 处理广告加载成功/失败
 * 3. 广告缓存管理
 * 4. 生命周期管理
 *
 * @property adItem 广告配置项
 * @property timeoutMs 超时时间（毫秒），默认30秒
 */
open class TimeoutCallback(
    val adItem: AdItem,
    val timeoutMs: Long = 30 * 1000L
) : BaseAdCallback(), AdLoadListener {

    /**
     * The tag is a decoded prefix plus the item's key and a closing bracket, built once per
     * instance.
     */
    val logTag = StringBuilders.appendWithSuffix(
        StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 86)), adItem.key, ']'
    )

    /**
     * This runs during construction, so the countdown begins before any load callback can arrive.
     * With the default, timeoutMs is 30 * 1000 = 30000 ms.
     */
    init {
        // Start timeout timer according to configured timeout duration
        startTimer(timeoutMs)
    }

    fun logProgress() {
        AdSourceName.log(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(), 19,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 154)).append(elapsedTime)
            )
        )
    }

    override fun onLoaded(param: ADParam?) {
        AdSourceName.log(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(), 180,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 54)).append(status)
                    .append(StringDecoder.decode(byteArrayOf(), 148)).append(elapsedTime)
            )
        )
        // A null param skips caching entirely but still falls through to the success status below.
        if (param != null) {
            // Check if ad config is enabled
            if (AdStatusHelper.checkAdConfig(adItem)) {
                // Update ad status
                AdStatusHelper.applyStatus(param, AdStatus.SHOW_SUCCESS)
                // Convert to NativeAdAdapter and add to cache
                val nativeAd = NativeAdAdapter(adItem, param)
                // The cache entry is keyed by adItem.value, while the log tag uses adItem.key.
                AdCache.getInstance().addCachedAd(adItem.value, nativeAd)
            }
        }
        // The ad is cached before this check, so the entry stays even when the method returns
        // early here. The early return happens only when all three conditions are true at once.
        if (isFinished() && released.get() && cancelled.get()) return
        // Set success status
        updateStatus(AdStatus.LOAD_SUCCESS)
    }

    /**
     * Logs the failure, with the param's position, type, strategy, platform, id and eCPM when a
     * param is present. No status is set here.
     */
    override fun onLoadFailed(param: ADParam?, error: AdError?) {
        AdSourceName.log(
            logTag,
            StringDecoder.decode(byteArrayOf(), 161) +
                    (if (param == null) {
                        StringDecoder.decode(byteArrayOf(), 43)
                    } else {
                        ByteStringDecoder.decode(byteArrayOf(), 94) + param.getPositionName() +
                                StringDecoder.decode(byteArrayOf(), 25) + param.getType() +
                                ByteStringDecoder.decode(byteArrayOf(), 81) + param.getStrategyName() +
                                StringDecoder.decode(byteArrayOf(), 53) + param.getPlatformName() +
                                StringDecoder.decode(byteArrayOf(), 7) + param.getId() +
                                StringDecoder.decode(byteArrayOf(), 32) + param.getEcpm()
                    }) +
                    ByteStringDecoder.decode(byteArrayOf(), 241) + error?.message
        )
    }

    override fun onFinish() {
        AdSourceName.log(
            logTag,
            StringBuilders.appendDecoded(
                byteArrayOf(), 136,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 184)).append(elapsedTime)
            )
        )
        // Reaching finish without an earlier finished state counts as a failure, and LOAD_FAILED
        // is sent before LOAD_END.
        if (!isFinished()) {
            updateStatus(AdStatus.LOAD_FAILED)
        }
        updateStatus(AdStatus.LOAD_END)
        // The timer is stopped last, after both statuses have been sent.
        cancelTimer()
    }

    override fun onTimeout() {
        AdSourceName.log(
            logTag,
            ByteStringDecoder.decode(byteArrayOf(), 180)
        )
        // A timeout sends LOAD_FAILED with a decoded message through dispatchStatus, then LOAD_END
        // through updateStatus.
        dispatchStatus(AdStatus.LOAD_FAILED, ByteStringDecoder.decode(byteArrayOf(), 238))
        updateStatus(AdStatus.LOAD_END)
    }

    /**
     * Only logs the error message and changes no status.
     */
    fun onLoadError(error: AdError) {
        AdSourceName.log(logTag, StringDecoder.decode(byteArrayOf(), 234) + error.message)
    }
}
