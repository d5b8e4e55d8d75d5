/*
 * Suspends through CoroutineUtils.delay(2000L), then passes counter.element as read after that
 * wait, so any change made to the shared IntRef meanwhile is delivered.
 */
package app.splash.ad

import app.media.download.ResultCallback
import app.util.CoroutineUtils
import kotlin.jvm.internal.Ref

class DelayedCallback(
    val callback: ResultCallback<Any?>,
    val counter: Ref.IntRef
) {
    suspend fun run() {
        CoroutineUtils.delay(2000L)
        callback.accept(counter.element)
    }
}
