/*
 * Suspends for 700 milliseconds without blocking the thread, then returns true.
 */
package app.clean.coroutine

import kotlinx.coroutines.delay

suspend fun cleanStep(): Boolean {
    delay(700)
    return true
}
