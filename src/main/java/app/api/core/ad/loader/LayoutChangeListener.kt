package app.api.core.ad.loader

import ad.queue.AdRequest
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.AdActivity

/**
 * Takes the ad request that AdActivity builds for its ad, before the load starts: puts the page's label
 * and target URL onto the request as its parameter, where the page was given them.
 */
class LayoutChangeListener(val params: AdActivity.AdParams) : ResultCallback<AdRequest> {
    override fun accept(request: AdRequest) {
        val label = params.label
        val url = params.targetUrl
        if (label != null && url != null) {
            request.putParam(label, url)
        }
    }
}
