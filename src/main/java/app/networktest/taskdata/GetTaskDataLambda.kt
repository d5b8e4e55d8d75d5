/*
 * Runs the download step of the network test. It restarts a timeout coroutine, reads a URL config
 * from a decoded JSON string, and falls back to a decoded default URL when wifiUrl is null or
 * empty. It then cancels any previous download manager and starts a new one. The function suspends
 * until NetworkDownloadListener resumes the continuation, then sets progress to 60.
 */
package app.networktest.taskdata

import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import app.util.LogUtil
import app.drawing.shape.model.UrlConfig
import app.util.launchScope
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import androidx.lifecycle.LifecycleOwner as ooO00oO0_2
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

internal suspend fun NetworkTestViewModel.getTaskDataLambda(owner: ooO00oO0_2): Boolean {
    LogUtil.logDebug(ByteStrings.decode(byteArrayOf(), 15), ByteStrings.decode(byteArrayOf(), 221))
    // Cancelling first leaves one timeout coroutine per call instead of stacking them.
    job?.cancel()

    job = launchScope(this@getTaskDataLambda) { DownloadTimeoutCoroutine(this@getTaskDataLambda).downloadTimeout() }

    // Resumed by the download listener once the test download has finished
    suspendCoroutine<Boolean> { continuation ->
        val json = StringDecoder.decode(ooO0o0oO.oo000oo0(byteArrayOf(), 47))

        LogUtil.logDebug(ByteStrings.decode(byteArrayOf(), 208), ByteStrings.decode(byteArrayOf(), 206) + json)

        // Malformed JSON yields null here, which sends control to the fallback URL below.
        val urlConfig = try {
            Gson().fromJson(json, UrlConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        var downloadUrl = urlConfig?.wifiUrl

        LogUtil.logDebug(ooO0o0oO.oo000oo0(byteArrayOf(), 87), ByteStrings.decode(byteArrayOf(), 248) + downloadUrl)

        if (downloadUrl.isNullOrEmpty()) {
            downloadUrl = ByteStrings.decode(byteArrayOf(), 83)
        }

        LogUtil.logDebug(ooO0o0oO.oo000oo0(byteArrayOf(), 64), ByteStrings.decode(byteArrayOf(), 165) + downloadUrl)

        downloadManager?.cancel()

        val startTime = System.currentTimeMillis()
        val downloadedBytes = Ref.LongRef()

        val manager = NetworkDownloadManager(owner)
        manager.listener = NetworkDownloadListener(downloadUrl, downloadedBytes, startTime, continuation, this@getTaskDataLambda, owner)
        manager.isRunning.set(true)

        // These counters belong only to DownloadProgressListener; NetworkDownloadListener is given
        // the separate downloadedBytes cell.
        val totalBytes = Ref.LongRef()
        val elapsedTime = Ref.LongRef()
        manager.start(downloadUrl, DownloadProgressListener(manager, totalBytes, elapsedTime))

        downloadManager = manager
    }

    // The Boolean passed when the coroutine resumes is ignored, so reaching this line always
    // returns true.
    progress.setValue(60F)
    return true
}
