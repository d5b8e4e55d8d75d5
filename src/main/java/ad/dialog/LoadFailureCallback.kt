package ad.dialog

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Takes the results of AdDialogFragment's ad: hands each one on to the fragment's result callback; when the
 * ad fails it marks the dialog failed, and when the ad closes or fails it dismisses the dialog (whose
 * onDismiss then reports the end).
 */
class LoadFailureCallback(val fragment: AdDialogFragment) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        fragment.resultCallback?.accept(result)
        when (result.status) {
            AdStatus.ERROR -> {
                fragment.args.failed = true
                fragment.dismissAllowingStateLoss()
            }
            AdStatus.CLOSE -> fragment.dismissAllowingStateLoss()
            else -> {}
        }
    }
}
