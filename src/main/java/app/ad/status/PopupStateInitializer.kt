/*
 * Prepares each ad request for the popup by giving it a native renderer fallback and tagging it
 * with the popup's origin and flow key.
 */
package app.ad.status

import ad.queue.AdRequest
import ads.render.nativead.SimpleNativeAdRenderer
import app.media.download.ResultCallback

class PopupStateInitializer<T>(val viewModel: PopupViewModel) : ResultCallback<AdRequest> {
    override fun accept(adRequest: AdRequest) {
        adRequest.fallback = SimpleNativeAdRenderer()
        adRequest.putParam(viewModel.popup.from, viewModel.popup.flowKey)
    }
}
