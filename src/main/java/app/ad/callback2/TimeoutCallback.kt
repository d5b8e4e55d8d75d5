/*
 * Runs at most one timeout per callback. startTimer cancels any earlier job and, for a positive
 * delay, launches a main-thread coroutine that waits and then calls onTimeout, which subclasses
 * override. cancelTimer stops the pending job and clears the reference.
 */
package app.ad.callback2

import app.config.pipeline.AdSourceName
import app.coroutine.launchOnMain
import app.base.core.util.log.log
import app.security.crypto.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.security.crypto.StringDecoder as TextDecoder

abstract class TimeoutCallback {

    private var timeoutJob: Job? = null

    fun startTimer(timeoutMillis: Long) {
        AdSourceName.log(
            TextDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 148) + timeoutMillis
        )
        timeoutJob?.cancel()

        // A zero or negative delay leaves no timer running, because the earlier job was already
        // cancelled above.
        if (timeoutMillis <= 0) return

        timeoutJob = launchOnMain {
            delay(timeoutMillis)

            AdSourceName.log(
                StringDecoder.decode(byteArrayOf(), 62),
                StringDecoder.decode(byteArrayOf(), 21)
            )

            onTimeout()
        }
    }

    fun cancelTimer() {
        // Without a job there is nothing to cancel, so this returns before logging.
        if (timeoutJob == null) return
        AdSourceName.log(
            TextDecoder.decode(byteArrayOf(), 254),
            TextDecoder.decode(byteArrayOf(), 88)
        )
        timeoutJob?.cancel()
        // Clearing the reference makes a second cancelTimer call return early.
        timeoutJob = null
    }

    open fun onTimeout() {}

    companion object {
        init {
            // Decoder call made at class load; its result is not used.
            TextDecoder.decode(byteArrayOf(), 223)
        }
    }
}
