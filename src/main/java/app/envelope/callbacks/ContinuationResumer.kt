/*
 * Resumes a coroutine from a Boolean reset result, first logging a warning that ends with the
 * result value.
 */
package app.envelope.callbacks

import app.util.LogUtil
import app.media.download.ResultCallback
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import kotlin.coroutines.Continuation

class ContinuationResumer<T>(
    val continuation: Continuation<T>
) : ResultCallback<Boolean> {

    override fun accept(resetResult: Boolean) {
        LogUtil.logWarn(
            Base64Decryptor.decrypt(byteArrayOf(), 12),
            KeyedByteDecoder.decode(byteArrayOf(), 58) + resetResult
        )
        // Resumes with success even when resetResult is false, so callers must inspect the
        // Boolean; the cast to T is unchecked.
        continuation.resumeWith(Result.success(resetResult as T))
    }

}
