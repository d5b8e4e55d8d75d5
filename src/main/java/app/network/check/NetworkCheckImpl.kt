/*
 * Checks the mask against a pattern, then probes 256 hosts built from its prefix in four
 * concurrent ranges on the IO dispatcher. Each reachable host goes to the callback, and the shared
 * mutex lets only one range call it at a time.
 */
package app.network.check

import androidx.core.util.Consumer
import app.security.api.HostChecker
import app.drawing.shape.model.SceneLabel
import app.security.crypto.Base64Decryptor
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NetworkCheckImpl : HostChecker {
    @JvmField
    val mutex = Mutex()

    /**
     * @param mask:チェックするアドレス（最初の「.」までを走査の接頭辞とする）
     * @param callback:対象端末の情報を取得する
     */
    override suspend fun checkHost(mask: String, callback: Consumer<SceneLabel>): Boolean {
        val maskPattern: Pattern = Pattern.compile(Base64Decryptor.decryptBase64(byteArrayOf(),190))
        val matcher: Matcher = maskPattern.matcher(mask)
        // A mask that fails the pattern returns false without probing anything.
        if (!matcher.matches()) return false
        // Keeps the text up to and including the first '.', so each host is that prefix followed
        // by a number from 0 to 255.
        val baseHost = mask.substring(0, mask.indexOf('.') + 1)

        return withContext(Dispatchers.IO) {
            val job1 = async { scanWifiDevice(baseHost, 0, 63, callback) }
            val job2 = async { scanWifiDevice(baseHost, 64, 127, callback) }
            val job3 = async { scanWifiDevice(baseHost, 128, 191, callback) }
            val job4 = async { scanWifiDevice(baseHost, 192, 255, callback) }
            // Each scan returns true, so the result is true once all four ranges finish.
            job1.await() && job2.await() && job3.await() && job4.await()
        }
    }

    suspend fun scanWifiDevice(
        baseHost: String,
        start: Int,
        end: Int,
        callback: Consumer<SceneLabel>
    ): Boolean {
        for (i in start..end) {
            val host = baseHost + i
            val reachable = try {
                // Each unreachable host can wait up to 250 ms, so a 64-host range can take about
                // 16 seconds.
                InetAddress.getByName(host).isReachable(250)
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (reachable) {
                // Keeps the four concurrent ranges from calling the callback at the same time.
                mutex.withLock {
                    callback.accept( SceneLabel(Base64Decryptor.decryptBase64(byteArrayOf(),56), host) )
                }
            }
        }
        return true
    }
}
