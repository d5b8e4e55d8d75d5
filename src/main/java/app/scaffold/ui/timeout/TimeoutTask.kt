/*
 * Runs as a suspend block in the guard's scope and races the awaited result for the shared
 * one-time job.
 */
package app.scaffold.ui.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [timeoutMillis], then runs [onTimeout] unless [job] was done before. */
class TimeoutTask(
    private val guard: TimeoutGuard,
    private val timeoutMillis: Long,
    private val job: TimeoutGuard.OneTimeJob,
    private val onTimeout: Runnable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMillis)
        // Only the first caller to flip done to true acts. onTimeout therefore runs at most once,
        // and not at all if the result came first.
        if (job.done.compareAndSet(false, true)) {
            onTimeout.run()
        }
    }
}
