/*
 * Runs a suspending block and prints any Throwable it raises instead of rethrowing it.
 */
package app.cache.http

import kotlinx.coroutines.CoroutineScope as ooO00o0O

suspend fun ScopeLaunchCoroutine(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
