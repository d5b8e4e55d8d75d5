/*
 * Adapts a ResultCallback to a coroutine: accept resumes the stored continuation with the given
 * result.
 */
package app.feed.share

import app.media.download.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdResultCallback<T>(private val continuation: Continuation<T>) : ResultCallback<T> {
    override fun accept(`result`: T) {
        val `value` = `result` as T
        continuation.resume(`value`)
    }
}
