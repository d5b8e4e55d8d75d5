package app.config

import android.content.Context
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import ooO00oO0.ooO0o0oO.oOO00000
import ooO00oO0.ooO0o0oO.oo0o0000
import ooO00oO0.ooO0o0oO.ooO00o0O
import app.core.framework.base.di.module.baseAppComponent
import app.core.framework.base.util.log.EventLog
import app.security.crypto.Base64Decryptor
import base.common.text.codec.StringDecoder

object Debugger {
    private val checkPending = AtomicBoolean(true)
    private var markerCached: Boolean = false
    var contextProvider: Callable<Context> = ContextProvider()
    var debugForced: Boolean = false

    // Reverses the chained XOR encoding of the marker file name.
    private val MARKER_FILE_NAME: String = run {
        val bytes = ByteArray(0)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (33 xor bytes[0].toInt()).toByte()
        String(bytes, oooOoO0O.oooOoO0O.oooOooO0.ooO0o0oO)
    }

    private val context: Context
        get() = contextProvider.call()

    fun isDebugEnabled(): Boolean {
        if (checkPending.get() && checkPending.compareAndSet(checkPending.get(), false)) {
            val debugDir = context.externalCacheDir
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

        return markerCached || debugForced
    }

    private val scope: ooO00o0O =
        O00O0O00.oo0O.oooOooO0.oooO000.oooOoOoo.o00O0oo0.ooOOOoo_2.oooO000(
            oooOoO0O.ooOOOO0O.O00O0O00_2.ooO0o0oO.ooO0o0oO_2.ooOoo0(
                O00O0O00.oo0O.oooOooO0.oooO000.oooOoOoo.o00O0oo0.ooOOOoo_2.oooOoOoo(
                    null,
                    1,
                    null
                ) as oOO00000,
                oo0o0000.ooO0o0oO_4
            )
        )

    fun setDebugMarker(forceDebug: Boolean) {
        val debugDir = context.externalCacheDir
        if (debugDir == null) {
            EventLog.warn(StringDecoder.decode(ByteArray(0), 50))
            return
        }

        O00O0O00.oo0O.oooOooO0.oooO000.oooOoOoo.o00O0oo0.ooOOOoo_2.o0oOo0O(scope, null, null,
            { _, _ -> markerCoroutine(debugDir, forceDebug) },
            3, null)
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
        checkPending.compareAndSet(false, true)
    }

    class ContextProvider : Callable<Context> {
        override fun call(): Context {
            return baseAppComponent.context()
        }
    }
}
