package ad.dialog

import ad.queue.AdRequest
import app.media.download.ResultCallback

/**
 * Takes the ad request that AdDialogFragment's ad load builds, before the load starts. The callers make
 * no further use of the request.
 */
class LoadSuccessCallback(val fragment: AdDialogFragment) : ResultCallback<AdRequest> {
    override fun accept(request: AdRequest) {
    }
}
