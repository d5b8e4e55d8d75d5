/*
 * On each result it runs onSuccess, decrements the shared pendingCount and then runs onComplete,
 * so onComplete always sees the count already lowered.
 */
package app.splash.ad

import app.media.download.ResultCallback
import java.util.concurrent.atomic.AtomicInteger

class CountdownConsumer<T> constructor(val onSuccess: Runnable, val pendingCount: AtomicInteger, val onComplete: Runnable): ResultCallback<Any?> {
    override fun accept(o: Any?) {
        val success = o as Boolean?
        onSuccess.run()
        pendingCount.decrementAndGet()
        onComplete.run()
    }
}
