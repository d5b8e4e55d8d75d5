/*
 * Logs the startup step's tag with the received integer, then resumes the suspended caller with
 * true.
 */
package app.splash.ad

import app.media.download.ResultCallback
import app.network.connectivity.PermissionRequester
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeConsumer<T> constructor(val startupTask: SimpleStartupActivity.StartupTask, val continuation: Continuation<Boolean>) : ResultCallback<Any?> {
    override fun accept(o: Any?) {
        val integer: Int? = o as Int?
        PermissionRequester.createPermissionHelper().log(
            Base64Decryptor.decryptBase64(ByteArray(0), 229) + startupTask.step.tag() +
                    KeyedByteDecoder.StringDecoder.decrypt(ByteArray(0), 164) + integer
        )
        // True is sent whatever the integer is. A Kotlin continuation may be resumed only once, so
        // accept must run only once for each continuation.
        continuation.resume(true)
    }
}
