/*
 * Receives the ad SDK's show-side callbacks for one placement and turns each into an AdStatus.
 * Every handler first logs under logPrefix with the elapsed time. Plain events then go through
 * updateStatus, while close and playback errors go through dispatchStatus together with a message.
 * Show failures, whether raised by onRenderError or by onShowFailed, report SHOW_FAILED only while
 * the closed flag is unset.
 */
package app.ad.callback2

import app.config.pipeline.AdSourceName
import app.base.core.util.log.log
import com.vimedia.ad.common.ADError as AdError
import app.api.ad.event.listener.AdShowListener
import app.security.crypto.StringDecoder as StringBuilders
import app.security.crypto.StringDecoder as ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import app.security.crypto.StringDecoder

/**
 * 广告展示回调基类
 *
 * 负责处理广告展示过程中的各种回调事件，包括：
 * - 展示成功、点击、关闭
 * - 奖励回调
 * - 播放错误
 * - 展示失败（渲染错误）处理
 */
open class AdLoaderBase(val placeId: String) : BaseAdCallback(), AdShowListener {

    /**
     * Built once at construction from a decoded prefix, the placement id and a closing bracket, so
     * every log line from this instance carries the same tag.
     */
    val logPrefix = ByteStringDecoder.decode(byteArrayOf(), 9) + placeId + "]"


    /**
     * Lets the caller close the ad with its own reason, and a decoded default is used when none is
     * given. Unlike onClose, which only updates the status, this sends CLOSE through
     * dispatchStatus together with the message.
     */
    fun close(error: String = StringDecoder.decode(byteArrayOf(), 62)) {
        AdSourceName.log(
            logPrefix,
            StringBuilders.appendDecoded(
                byteArrayOf(), 92,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 4)).append(elapsedTime)
            )
        )
        dispatchStatus(AdStatus.CLOSE, error)
    }


    override fun onShow(param: ADParam?) {
        // 广告展示成功
        AdSourceName.log(
            logPrefix,
            StringBuilders.appendDecoded(
                byteArrayOf(), 199,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 96)).append(elapsedTime)
            )
        )
        updateStatus(AdStatus.SHOW_SUCCESS)
    }


    override fun onReward(param: ADParam?) {
        // 广告奖励
        AdSourceName.log(
            logPrefix,
            StringBuilders.appendKeyedDecoded(
                byteArrayOf(), 220,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 66)).append(elapsedTime)
            )
        )
        updateStatus(AdStatus.REWARD)
    }


    override fun onError() {
        // 广告播放错误
        AdSourceName.log(
            logPrefix,
            StringBuilders.appendDecoded(
                byteArrayOf(), 23,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 84)).append(elapsedTime)
            )
        )
        // Playback errors are dispatched with a fixed decoded message, not with anything taken
        // from the SDK.
        dispatchStatus(AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 59))
    }


    override fun onClick(param: ADParam?) {
        // 广告点击
        AdSourceName.log(
            logPrefix,
            StringBuilders.appendDecoded(
                byteArrayOf(), 11,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 85)).append(elapsedTime)
            )
        )
        updateStatus(AdStatus.CLICK)
    }

    // 广告渲染错误
    fun onRenderError(error: AdError) {
        AdSourceName.log(
            logPrefix,
            StringDecoder.decode(byteArrayOf(), 74) + elapsedTime +
                    StringDecoder.decode(byteArrayOf(), 85) + error.message
        )

        // Once the closed flag is set, a late render error is only logged and SHOW_FAILED is not
        // reported.
        if (!closed.get()) {
            updateStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onClose(param: ADParam?) {
        // 广告关闭
        AdSourceName.log(
            logPrefix,
            StringBuilders.appendKeyedDecoded(
                byteArrayOf(), 194,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 145)).append(elapsedTime)
            )
        )
        updateStatus(AdStatus.CLOSE)
    }

    override fun onShowFailed(param: ADParam?, error: AdError?) {
        // 广告渲染错误
        AdSourceName.log(
            logPrefix,
            ByteStringDecoder.decode(byteArrayOf(), 52) + "$elapsedTime" + ByteStringDecoder.decode(byteArrayOf(), 164) + "${error?.message}"
        )

        // This uses the same guard as onRenderError. The SDK error may be null, in which case the
        // log shows a null message but SHOW_FAILED is still reported.
        if (!closed.get()) {
            updateStatus(AdStatus.SHOW_FAILED)
        }
    }

}
