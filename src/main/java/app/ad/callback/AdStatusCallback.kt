package app.ad.callback

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

// Hands the status of each result of an ad loaded into a container (AdLauncher.showAd) to the caller's action.
class AdStatusCallback(private val action: (AdStatus) -> Unit) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        action(result.status)
    }
}
