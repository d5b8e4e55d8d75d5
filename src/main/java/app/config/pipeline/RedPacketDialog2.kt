package app.config.pipeline

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback

/**
 * The result callback of AdLoader.showAd(placement) when the caller gives none: the results are not used.
 * (WidgetSupport is the name under which the code reaches the single instance.)
 */
object RedPacketDialog2 : ResultCallback<AdResult<AdRequest>> {
    val WidgetSupport: RedPacketDialog2
        get() = this

    override fun accept(result: AdResult<AdRequest>) {
    }
}
