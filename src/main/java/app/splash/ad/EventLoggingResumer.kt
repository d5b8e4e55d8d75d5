/*
 * Callback that sends one fixed event with a single decoded key-value parameter and then resumes
 * the waiting coroutine with the received Boolean.
 */
package app.splash.ad

import app.config.EventDispatcher
import app.media.download.ResultCallback
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class EventLoggingResumer<T>(
    val continuation: Continuation<Boolean>
) : ResultCallback<Boolean> {

    override fun accept(value: Boolean) {
        EventDispatcher.dispatchEvent(
            StringDecoder.decode(byteArrayOf(), 111),
            mapOf(Base64Decryptor.decrypt(byteArrayOf(), 90) to Base64Decryptor.decrypt(byteArrayOf(), 249))
        )
        // Resuming after the dispatch means the event is sent before the suspended code continues.
        continuation.resume(value)
    }
}
