/*
 * Holds the part of one ad load that subclasses share. It keeps whatever ad bindAd receives, sends
 * status through dispatchStatus, and on timeout logs the elapsed time before dispatching ERROR. A
 * non-null ad stops the timer and exchanges data with the placement request. release cancels the
 * timer and frees any held ad.
 */
package app.ad.loader.task

import app.image.log.Logger
import app.config.pipeline.AdSourceName as AD_SOURCE_TAG
import ad.queue.AdItem
import ad.queue.AdRequest as AdSourceName
import ads.config.helper.AdStatusHelper
import app.ad.callback2.AdLoaderBase
import ad.nativead.render.NativeAdAdapter
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringBuilderHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.security.crypto.StringDecoder as StringCipher

/**
 * 单次广告加载的抽象骨架，保存已加载广告并处理超时/释放。
 */
abstract class BaseAdLoader(
    open val placement: AdSourceName,
    open val key: AdItem
) : AdLoaderBase(key.key), AdTask {

    /**
     * Null until bindAd stores an ad. bindAd overwrites it on every call, including with null.
     */
    var loadedAd: NativeAdAdapter? = null

    override fun getManager(): AdItem = key

    override fun onAdStatus(status: AdStatus, message: String) {
        dispatchStatus(status, message)
    }

    override fun onTimeout() {
        super.onTimeout()
        val message = Base64Decryptor.decryptBase64(byteArrayOf(), 173)
        Logger.log(
            AD_SOURCE_TAG, logPrefix,
            StringBuilderHelper.appendDecoded(
                byteArrayOf(), 123,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 58)).append(elapsedTime)
            )
        )
        // Runs after the base timeout handling and the log, so listeners get ERROR last.
        dispatchStatus(AdStatus.ERROR, message)
    }

    open fun release() {
        cancelTimer()
        loadedAd?.release()
    }

    override fun bindAd(ad: NativeAdAdapter?) {
        Logger.log(
            AD_SOURCE_TAG,
            Base64Decryptor.decryptBase64(byteArrayOf(), 149),
            Base64Decryptor.decryptBase64(byteArrayOf(), 98) + ad?.adId
        )
        loadedAd = ad
        if (ad != null) {
            cancelTimer()
            val adParam = ad.adParam
            val req = placement
            // An ad without adParam is still stored and still stops the timer, but it leaves
            // placement untouched.
            if (adParam != null) {
                val loadSource = AdStatusHelper.toAdSource(adParam.platformName)
                // This writes onto the placement object itself, so its source and code keep the
                // loaded ad's platform and ecpm after the call.
                req.source = loadSource
                req.code = adParam.ecpm
                val params = req.params
                if (params != null) {
                    // Every request param is copied onto the ad as extra info. A null params map
                    // copies nothing.
                    for ((key, value) in params) {
                        adParam.setExtraInfo(key, value)
                    }
                }
            }
        }
    }

    companion object {
        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 227)
        }
    }
}
