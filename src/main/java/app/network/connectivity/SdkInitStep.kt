package app.network.connectivity

import app.crash.EventLogger
import app.security.crypto.Base64Decryptor
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder

/**
 * Logs the helper's delay, waits for it, then sets the SDK flag on the helper.
 */
class SdkInitStep(private val networkMonitorHelper: NetworkMonitor) {
    suspend operator fun invoke() {
        val timeoutMs = networkMonitorHelper.getTimeoutMillis()
        EventLogger.logError(StringDecoder.decode(byteArrayOf(), 228), Base64Decryptor.decryptBase64(byteArrayOf(), 135) + timeoutMs)

        // Wait before setting the flag
        CoroutineUtils.delay(timeoutMs)

        networkMonitorHelper.connect(StringDecoder.decode(byteArrayOf(), 191), true)
    }
}
