package app.scenes.landing.fragment

import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusReceiver : ResultCallback<AdStatus> {

    override fun accept(status: AdStatus?) {
        // The status is received but not used.
    }
}
