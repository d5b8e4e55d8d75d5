package app.lottery.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object AdStatusLogLambda : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Nothing to do for this status.
    }
}
