/*
 * Suspends the calling coroutine for 700 milliseconds, then always returns true.
 */
package app.clean.coroutine

import kotlinx.coroutines.delay

suspend fun cleanDelay(): Boolean {
    delay(700)
    return true
}
