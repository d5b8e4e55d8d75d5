/*
 * Reacts to ad status results. Ordinals 3 and 4 each send a tracking event, and ordinals 6 and 7
 * resume the waiting coroutine with true. A null result or any other ordinal is ignored.
 */
package app.coroutine

import app.security.crypto.StringDecoder
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.config.EventDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusListener<T>(private val continuation: Continuation<Boolean>) : ResultCallback {
    override fun accept(result: Any?) {
        when ((result as AdStatus?)?.ordinal) {
            3 -> {
                val bytes = byteArrayOf()
                EventDispatcher.track(StringDecoder.decode(bytes, 197))
            }

            4 -> {
                val bytes = byteArrayOf()
                EventDispatcher.track(StringDecoder.decode(bytes, 199))
            }

            6, 7 -> continuation.resume(true)
        }
    }
}
