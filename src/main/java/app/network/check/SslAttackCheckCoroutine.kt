/*
 * Waits 300 milliseconds, then returns true without checking anything.
 */
package app.network.check

import app.util.CoroutineUtils

object SslAttackCheckCoroutine {
    suspend fun checkSslAttack(): Boolean {
        CoroutineUtils.delay(300L)
        return true
    }
}
