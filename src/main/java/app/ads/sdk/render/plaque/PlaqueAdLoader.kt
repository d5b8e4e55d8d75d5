package app.ads.sdk.render.plaque

import ad.card.model.AdResult
import ad.queue.AdRequest
import androidx.lifecycle.LifecycleOwner
import app.ads.config.options.AdOptions
import app.config.pipeline.AdLoader
import app.media.download.ResultCallback
import app.ui.host.ActivityHost
import app.ui.host.HostCallback

/** Loads the plaque (interstitial) ad of a placement into a host through the ad facade; each result goes to the callback. */
class PlaqueAdLoader private constructor() {

    fun requestAd(
        placement: String,
        host: ActivityHost,
        owner: LifecycleOwner,
        options: AdOptions,
        callback: ResultCallback<AdResult<AdRequest>>
    ): HostCallback? = AdLoader.getInstance().loadAdWithOptions(placement, host, owner, adResultConsumer = callback)

    companion object {
        private val instance = PlaqueAdLoader()

        fun instance(): PlaqueAdLoader = instance
    }
}
