/*
 * Runnable that logs the current value of the shared counter and resumes the suspended coroutine
 * with true once that counter is zero or below.
 */
package app.splash.ad

import app.network.connectivity.PermissionRequester
import app.security.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CountdownResumeRunnable(
    val counter: AtomicInteger,
    val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        PermissionRequester.createPermissionHelper().log(StringDecoder.decode(byteArrayOf(), 2) + counter.get())
        // A run with the counter at 1 only logs; a run at 0 or below resumes.
        if (counter.get() <= 0) continuation.resume(true)
    }
}
