/*
 * Suspends for 300 milliseconds, then always reports true.
 */
package app.network.check

import kotlinx.coroutines.delay

internal class FishWiFiCheck {

    suspend fun checkFishWiFi(): Boolean {
        delay(100 * 3)
        return true
    }
}
