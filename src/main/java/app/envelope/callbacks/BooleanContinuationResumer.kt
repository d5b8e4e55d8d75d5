/*
 * Adapts a Boolean result callback to a suspended coroutine: accept logs a warning with the
 * received flag appended, then resumes the stored continuation with that flag.
 */
package app.envelope.callbacks

import app.util.LogUtil
import app.media.download.ResultCallback
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import kotlin.coroutines.Continuation

class BooleanContinuationResumer<T>(
    val continuation: Continuation<T>
) : ResultCallback<Boolean> {

    override fun accept(canceled: Boolean) {
        LogUtil.logWarn(
            KeyedByteDecoder.decode(byteArrayOf(), 206),
            Base64Decryptor.decrypt(byteArrayOf(), 28) + canceled
        )
        // The cast to T is unchecked, so T must effectively be Boolean or the mismatch surfaces
        // where the caller uses the value.
        continuation.resumeWith(Result.success(canceled as T))
    }

}
