package app.ad.callback

import ad.card.model.AdResult
import app.media.download.ResultCallback

/**
 * Passes the status of each received [AdResult] to [callback].
 */
class EventConsumerAdapter<T>(@JvmField val callback: (Any?) -> Unit) : ResultCallback {

    override fun accept(t: Any) {
        val adResult: AdResult = t as AdResult
        callback.invoke(adResult.status)
    }
}
