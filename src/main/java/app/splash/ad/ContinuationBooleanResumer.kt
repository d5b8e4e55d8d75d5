/*
 * Resumes the stored coroutine continuation with whatever Boolean the ResultCallback receives.
 */
package app.splash.ad

import app.media.download.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationBooleanResumer<T>(
    val continuation: Continuation<Boolean>
) : ResultCallback<Boolean> {

    /**
     * Calling this a second time would resume an already resumed continuation, which coroutines
     * reject.
     */
    override fun accept(value: Boolean) {
        continuation.resume(value)
    }
}
