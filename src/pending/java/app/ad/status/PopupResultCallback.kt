/*
 * Carries a popup's confirm result back into a suspended coroutine by logging an event for the
 * owning scene and then resuming the waiting continuation with the confirmed flag.
 */
package app.ad.status

import androidx.fragment.app.Fragment
import app.media.download.ProgressListener
import app.storage.scan.logEvent
import app.security.crypto.StringDecoder as KeyedByteDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PopupResultCallback<T, O>(
    val owner: PopupScenesHost,
    val continuation: Continuation<Boolean>
) : ProgressListener {

    override fun onResult(
        fragment: Fragment?,
        confirmed: Boolean
    ) {
        logEvent(owner.fragment.viewModel.popup.sceneName, mapOf(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 243) to KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 161)))
        // Resuming the same continuation twice throws IllegalStateException, so this callback must
        // fire only once per wait.
        continuation.resume(confirmed)
    }
}
