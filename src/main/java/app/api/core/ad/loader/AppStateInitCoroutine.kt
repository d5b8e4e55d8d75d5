package app.api.core.ad.loader

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Takes the results of AdActivity's ad: when the ad closes or fails, the page finishes (its onDestroy
 * then reports the end to the caller); every other result (loaded, shown, clicked, rewarded) goes on to the caller.
 */
class AppStateInitCoroutine(val activity: AdActivity, val params: AdActivity.AdParams) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        when (result.status) {
            AdStatus.CLOSE, AdStatus.ERROR -> activity.finish()
            else -> AdActivity.resultCallback?.accept(result)
        }
    }
}
