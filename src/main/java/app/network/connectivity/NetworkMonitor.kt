/*
 * Gates a "connected" signal and picks a wait time from network state. connect logs the reason
 * and, unless forced, returns false while the pipeline queue has no latest entry or the app config
 * has no data. Otherwise it stores the current time, completes and clears pendingCallback, and
 * cancels and clears pendingJob. getTimeoutMillis combines the device's transport state with a
 * stored long.
 */
package app.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.di.component.AppComponentHolder
import app.crash.EventLogger
import app.ad.lifecycle.storage.TimestampStore
import app.config.pipeline.PipelineConfig
import app.media.download.ResultCallback
import app.cache.store2.AppConfigManager
import app.security.crypto.StringDecoder as Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import kotlinx.coroutines.Job

class NetworkMonitor {

    /**
     * Completed with true and then cleared on the next successful connect, so one assignment fires
     * at most once.
     */
    @JvmField
    var pendingCallback: ResultCallback<Boolean>? = null
    /**
     * Cancelled and dropped on a successful connect; a forced or gated failure leaves it running.
     */
    @JvmField
    var pendingJob: Job? = null

    fun connect(
        reason: String,
        force: Boolean = false
    ): Boolean {
        val tag = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 0x96)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 126, builder, reason)
        EventLogger.logError(
            tag,
            builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 214)).append(force).toString()
        )

        // Unless forced, both the pipeline and the app config have to be ready
        if (!force) {
            // Ready only when the default holder's pending queue has a latest entry.
            val pipelineReady =
                PipelineConfig.DEFAULT_HOLDER.get().pendingQueue.latest() != null
            if (!pipelineReady) {
                EventLogger.logError(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 0x16), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 0x47))
                return false
            }
            val configReady = AppConfigManager.instance.configData != null
            if (!configReady) {
                EventLogger.logError(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 0x92), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 0xA9))
                return false
            }
        }

        EventLogger.logError(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 0xFE), Base64Decryptor.decryptBase64(byteArrayOf(), 0xDB))
        // Records the time of this successful connect in the timestamp store.
        TimestampStore.getInstance().kv.encode(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 192), System.currentTimeMillis())

        // Both steps run even when nothing is pending; clearing prevents a second connect from
        // completing the same callback again.
        pendingCallback?.accept(true)
        pendingCallback = null

        pendingJob?.cancel()
        pendingJob = null

        return true
    }

    /**
     * Offline gives 0. Online, a stored value below 1000, including the default 0 when nothing is
     * stored, gives 10000; a stored value of 1500 gives 3000.
     */
    fun getTimeoutMillis(): Long {
        val connected = isNetworkConnected()
        return if (connected) {
            val lastTime = TimestampStore.getInstance().kv.decodeLong(Base64Decryptor.decryptBase64(byteArrayOf(), 234), 0L)
            if (lastTime < 1000L) 10000L else 3000L
        } else 0L
    }

    /**
     * On Android Q and later only cellular, Wi-Fi or Ethernet transports count as connected.
     * Earlier versions rely on the active network info. Any exception yields false.
     */
    private fun isNetworkConnected(): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // With no active network or no capabilities, this returns false at once.
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        @JvmField
        val monitorLazy = lazy { NetworkMonitor() }

        init {
            // Decoded eagerly when the class loads; the result is not used
            Base64Decryptor.decryptBase64(byteArrayOf(), 60)
        }
    }
}
