/*
 * Holds shared state for the popup scene job, which is one coroutine job and an isRunning flag,
 * and logs popup flow events. cancelActiveJob cancels the stored job only while it is still active
 * and then clears the flag, so it can be called again with no further effect.
 */
package app.ad.status

import app.popup.flow.PopupParams
import app.scenes.lock.help.ConfigLoader
import app.scenes.lock.help.ScenesHolder
import app.security.crypto.Base64Decryptor
import app.storage.scan.LogHelper.logEvent
import app.security.crypto.StringDecoder as KeyedByteDecoder
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

object SceneJobManager {
    private val logPrefix = Base64Decryptor.decryptBase64(byteArrayOf(), 0)
    val isRunning = AtomicBoolean(false)

    init {
        // registers an anonymous listener with the scenes holder
        ScenesHolder.pendingListeners.addIfAbsent(object {})
    }
    private val gsonLazy = lazy { Gson() }

    fun trackEvent(witness: PopupParams, witnessCount: Int, isOk: Boolean) {
        // Changes the caller's PopupParams in place, so repeated calls stack up: flowKey "a" with
        // counts 1 and then 2 becomes "a#1#2".
        witness.flowKey += "#$witnessCount"
        // result is computed but not used
        if (isOk) KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 235) else Base64Decryptor.decryptBase64(byteArrayOf(), 122)
        logEvent(witness.sceneName, mapOf(Base64Decryptor.decryptBase64(byteArrayOf(), 94) to KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 251)))
    }
    var activeJob: Job? = null
    fun cancelActiveJob() {
        ConfigLoader.logger.debug("$logPrefix${Base64Decryptor.decryptBase64(byteArrayOf(), 188)}")
        val current = activeJob
        if (current != null && current.isActive) {
            current.cancel()
        }
        // Cleared even when there was no active job to cancel.
        isRunning.set(false)
    }
}
