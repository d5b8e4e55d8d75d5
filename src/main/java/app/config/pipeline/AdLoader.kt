/*
 * Forwards ad loading, status queries and ad showing to a BaseDialog implementation kept in the
 * inherited value. When no implementation is set, it answers with an ERROR result, a null
 * HostCallback, false or 0 instead. The helper methods each build an AdRequest from a placement
 * and pass it to loadAd. show narrows the results down to shown and closed callbacks. One shared
 * instance is created lazily through the companion.
 */
package app.config.pipeline

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback
import support.state.ValueHolder
import app.security.crypto.Base64Decryptor
import app.ui.host.ActivityHost
import app.ui.host.HostCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import android.app.Activity
import android.view.ViewGroup
import app.security.crypto.StringDecoder
import app.base.core.util.log.log
import androidx.lifecycle.LifecycleOwner as ResultDialog
import ui.nativead.binder.ViewBinder
import ui.nativead.container.ActivityContainer
import ui.nativead.container.ViewGroupContainer

/**
 * Is both the holder of the delegate and a BaseDialog itself, so callers can use it wherever a
 * BaseDialog is expected. The constructor is private, so instances come only from the companion.
 */
class AdLoader private constructor() : ValueHolder<BaseDialog>(), BaseDialog {

    override fun loadAd(
        adRequest: AdRequest,
        activityHost: ActivityHost,
        adResultConsumer: ResultCallback<AdResult<AdRequest>>
    ): HostCallback? {
        AdSourceName.log(Base64Decryptor.decryptBase64(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 175) + adRequest)
        // Reads value once into a local, so the null check and the delegate call see the same
        // object even if the held value changes between them.
        val sdk: BaseDialog? = value
        if (sdk == null) {
            // With no delegate, the consumer still gets one ERROR result and null is returned, so
            // callers must handle a missing HostCallback.
            adResultConsumer.accept(AdResult(adRequest, AdStatus.ERROR, Base64Decryptor.decryptBase64(byteArrayOf(), 19)))
            return null
        }
        // The consumer reaches the delegate wrapped in LoadResultCallback, not directly.
        return sdk.loadAd(adRequest, activityHost, LoadResultCallback(adResultConsumer))
    }


    override fun queryStatus(adPlacement: String): Int {
        AdSourceName.log(StringDecoder.decode(byteArrayOf(), 0), Base64Decryptor.decryptBase64(byteArrayOf(), 195)+adPlacement)
        // With no delegate the status is 0, which isReady treats as not ready.
        return value?.queryStatus(adPlacement)?:0
    }

    override fun showAd(
        adPlacement: String,
        adResultCallback: ResultCallback<AdResult<AdRequest>>
    ): Boolean {
        AdSourceName.log(
            StringDecoder.decode(byteArrayOf(), 178),
            Base64Decryptor.decryptBase64(byteArrayOf(), 107)+adPlacement
        )
        val sdk: BaseDialog? = value
        if (sdk == null) {
            // showAd has no request of its own, so a new AdRequest is built from the placement
            // alone to carry the error.
            adResultCallback.accept(
                AdResult(
                    AdRequest(adPlacement),
                    AdStatus.ERROR,
                    Base64Decryptor.decryptBase64(byteArrayOf(), 111)
                )
            )
            return false
        }
        return sdk.showAd(adPlacement, adResultCallback)
    }

    fun requestAd(
        adPlacement: String,
        activityHost: ActivityHost,
        adLogger: ResultDialog,
        adRequestConsumer: ResultCallback<AdRequest>,
        adResultConsumer: ResultCallback<AdResult<AdRequest>>
    ): HostCallback? {
        val adRequest = AdRequest(adPlacement, adLogger)
        // The request is handed to adRequestConsumer before loading starts, so the caller holds it
        // even if the load fails at once.
        adRequestConsumer.accept(adRequest)
        return loadAd(adRequest, activityHost, adResultConsumer)
    }

    fun loadAdForActivity(
        adPlacement: String,
        activity: Activity,
        adLogger: ResultDialog,
        adResultConsumer: ResultCallback<AdResult<AdRequest>>
    ): HostCallback? {
        return loadAd(AdRequest(adPlacement, adLogger), ActivityContainer(activity), adResultConsumer)
    }

    fun loadAdForViewGroup(
        adPlacement: String,
        viewGroup: ViewGroup,
        adLogger: ResultDialog,
        adResultConsumer: ResultCallback<AdResult<AdRequest>>
    ): HostCallback? {
        return loadAd(AdRequest(adPlacement, adLogger), ViewGroupContainer(viewGroup), adResultConsumer)
    }
    /**
     * Defaults are priority 320 and 0 retries; both are set on the request after it is built and
     * before loadAd sees it.
     */
    fun loadAdWithOptions(
        adPlacement: String,
        activityHost: ActivityHost,
        adLogger: ResultDialog? = null,
        viewBinder: ViewBinder? = null,
        adPriority: Int = 320,
        adRetryCount: Int = 0,
        adResultConsumer: ResultCallback<AdResult<AdRequest>>
    ): HostCallback? {
        val adRequest = AdRequest(adPlacement, adLogger, viewBinder)
        adRequest.priority = adPriority
        adRequest.retries = adRetryCount
        return loadAd(adRequest, activityHost, adResultConsumer)
    }

    // Loads the placement's ad into the host and tells when it shows and when it is closed (the popup scene page's banner).
    fun show(adPlacement: String, host: ActivityHost, owner: ResultDialog, onShown: () -> Unit, onClosed: () -> Unit) {
        // Only SHOW_SUCCESS and CLOSE are acted on, so on an error neither callback runs. The
        // returned HostCallback is dropped.
        loadAd(AdRequest(adPlacement, owner), host, ResultCallback { result ->
            when (result.status) {
                AdStatus.SHOW_SUCCESS -> onShown()
                AdStatus.CLOSE -> onClosed()
                else -> {}
            }
        })
    }

    fun canShow(adPlacement: String): Boolean {
        // Returns whatever showAd returns, using a fixed callback; with no delegate this is false.
        return showAd(adPlacement, RedPacketDialog2.WidgetSupport)
    }

    fun isReady(s: String): Boolean {
        // Only a positive status counts as ready; for example, 0 (the no-delegate value) or any
        // negative status gives false.
        return queryStatus(s) > 0
    }

    companion object {
        /**
         * Built on first access through AdLoaderFactory; lazy's default mode is synchronized, so
         * all callers share one instance.
         */
        val instance: AdLoader by lazy(AdLoaderFactory)

        /**
         * Exposes the same lazy instance under the JVM name instanceOf.
         */
        @JvmName("instanceOf") fun getInstance(): AdLoader = instance

        init {
            // Result is discarded; the call is made only for its side effects.
            StringDecoder.decode(byteArrayOf(), 112)
        }

        private object AdLoaderFactory : () -> AdLoader {
            override fun invoke(): AdLoader {
                return AdLoader()
            }
        }
    }
}
