/*
 * Decides whether debug mode is on by looking for a marker file in the app's external cache
 * directory, and lets callers create or delete that marker. isDebugEnabled reads the disk once,
 * caches the answer in markerCached and then serves the cache. It reads the disk again only after
 * setDebugMarker's background coroutine has changed the file and set checkPending back to true.
 * debugForced is ORed in on every call and never touches the cache.
 */
package app.config

import android.content.Context
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableJob as oOO00000
import kotlinx.coroutines.Dispatchers as oo0o0000
import kotlinx.coroutines.CoroutineScope as ooO00o0O
import kotlinx.coroutines.launch
import app.di.component.baseAppComponent
import app.log.EventLog
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

object Debugger {
    /**
     * True means the next isDebugEnabled call must read the disk. It starts true, drops to false
     * once read, and returns to true after the marker changes.
     */
    private val checkPending = AtomicBoolean(true)
    /**
     * Last result of the marker-file check. It stays false until the first check runs.
     */
    private var markerCached: Boolean = false
    /**
     * Called on every context access, so replacing it changes the Context used by all later
     * checks.
     */
    var contextProvider: Callable<Context> = ContextProvider()
    /**
     * Forces debug on whatever the marker says. It lives only in memory.
     */
    var debugForced: Boolean = false

    // The marker file name is a hidden string, decoded like every other one.
    private val MARKER_FILE_NAME: String = run {
        val bytes = ByteArray(0)
        StringDecoder.decode(bytes, 33)
    }

    private val context: Context
        get() = contextProvider.call()

    fun isDebugEnabled(): Boolean {
        // The flag is cleared before the file is read, so later callers return markerCached until
        // markerCoroutine sets the flag again.
        if (checkPending.get() && checkPending.compareAndSet(checkPending.get(), false)) {
            val debugDir = context.externalCacheDir
            // With no external cache directory the check logs a warning and caches false.
            markerCached = if (debugDir == null) {
                EventLog.warn(Base64Decryptor.decryptBase64(ByteArray(0), 116))
                false
            } else {
                if (debugDir.exists()) {
                    val marker = File(debugDir, MARKER_FILE_NAME)
                    marker.exists()
                } else {
                    false
                }
            }
        }

        // Example: with no marker file and debugForced set, this returns true.
        return markerCached || debugForced
    }

    /**
     * SupervisorJob keeps one failed marker coroutine from cancelling the scope. Work runs on the
     * Default dispatcher.
     */
    private val scope: ooO00o0O =
        kotlinx.coroutines.CoroutineScope(
            (
                kotlinx.coroutines.SupervisorJob(
                    null
                ) as oOO00000).plus(
                oo0o0000.Default
            )
        )

    /**
     * The change happens asynchronously, so isDebugEnabled may return the old value until the
     * coroutine finishes.
     */
    fun setDebugMarker(forceDebug: Boolean) {
        val debugDir = context.externalCacheDir
        if (debugDir == null) {
            EventLog.warn(StringDecoder.decode(ByteArray(0), 50))
            return
        }

        scope.launch(
            block = { markerCoroutine(debugDir, forceDebug) })
    }

    private fun markerCoroutine(debugDir: File, forceDebug: Boolean) {
        if (!debugDir.exists()) {
            debugDir.mkdirs()
        }
        val marker = File(debugDir, MARKER_FILE_NAME)
        if (forceDebug) {
            if (!marker.exists()) {
                marker.createNewFile()
            }
        } else if (marker.exists()) {
            marker.delete()
        }
        // Set only after the file change, so the next read sees the new state.
        checkPending.compareAndSet(false, true)
    }

    class ContextProvider : Callable<Context> {
        override fun call(): Context {
            return baseAppComponent.context()
        }
    }
}
