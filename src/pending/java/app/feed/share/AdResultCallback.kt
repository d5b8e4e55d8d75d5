package app.feed.share

import app.media.download.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdResultCallback<T>(private val continuation: Continuation<T>) : ResultCallback {
    override fun accept(`result`: Any?) {
        val `value` = `result` as T
        continuation.resume(`value`)
    }
}
