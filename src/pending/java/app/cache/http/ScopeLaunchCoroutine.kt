package app.cache.http

import ooO00oO0.ooO0o0oO.ooO00o0O

suspend fun app.cache.http.ScopeLaunchCoroutine(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
