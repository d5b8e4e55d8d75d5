/*
 * Waits five seconds, logs a warning, then stops the view model's download manager.
 */
package app.networktest.taskdata

import app.util.LogUtil
import kotlinx.coroutines.delay
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class DownloadTimeoutCoroutine(private val viewModel: NetworkTestViewModel) {
    suspend fun downloadTimeout(): Unit? {
        delay(5 * 1000L)
        LogUtil.logWarn(ooO0o0oO.oo000oo0(byteArrayOf(), 167),
            ooO0o0oO.oo000oo0(byteArrayOf(), 145))
        // Returns null and stops nothing when no download manager is set.
        return viewModel.downloadManager?.stop()
    }
}
