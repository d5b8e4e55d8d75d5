/*
 * Handles an ad result by logging it, then sending one event named after the current popup's event
 * name, with a single key/value entry picked by the result's status ordinal. Ordinals 3, 4, 6 and
 * 7 each send their own entry. Any other ordinal sends no event. The wrapped callback then gets
 * the status on every path, after any dispatch.
 */
package app.ad.status

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.config.EventDispatcher
import app.media.download.ResultCallback
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

/**
 * T is the type the wrapped callback takes. The status is handed over as T with no runtime check,
 * so a mismatched T fails only where the callback uses the value.
 */
class PopupEventHandler<T>(
    private val viewModel: PopupViewModel,
    private val suffix: String,
    private val callback: ResultCallback<T>,
) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        val logger = ConfigLoader.loadConfig()
        // A hidden string, decoded like every other one
        val bs = byteArrayOf()
        // The log line is built from the shared tag, a decoded text, the suffix, a second decoded
        // text, and the result's string form.
        logger.log(
            "${PopupViewModel.logTag} ${
                StringDecoder.decode(bs, 227)
            }$suffix${StringDecoder.decode(byteArrayOf(), 237)}$result"
        )
        // The branch is chosen by the enum position, not the constant itself, so reordering the
        // status constants changes which event is sent. For example, ordinal 5 matches no branch
        // and dispatches nothing.
        when (result.status.ordinal) {
            3 -> {
                EventDispatcher.dispatchEvent(
                    name = viewModel.getPopup().eventName,
                    data = mapOf(
                        StringDecoder.decode(byteArrayOf(), 16) to
                                Base64Decryptor.decryptBase64(byteArrayOf(), 99)
                    )
                )
            }
            4 -> {
                EventDispatcher.dispatchEvent(
                    name = viewModel.getPopup().eventName,
                    data = mapOf(
                        Base64Decryptor.decryptBase64(byteArrayOf(), 32) to
                                StringDecoder.decode(byteArrayOf(), 228)
                    )
                )
            }

            6 -> {
                EventDispatcher.dispatchEvent(
                    name = viewModel.getPopup().eventName,
                    data = mapOf(
                        Base64Decryptor.decryptBase64(byteArrayOf(), 25) to
                                StringDecoder.decode(byteArrayOf(), 80)
                    )
                )
            }

            7 -> {
                EventDispatcher.dispatchEvent(
                    name = viewModel.getPopup().eventName,
                    data = mapOf(
                        StringDecoder.decode(byteArrayOf(), 84) to
                                StringDecoder.decode(byteArrayOf(), 232)
                    )
                )
            }
        }
        // Because of erasure this cast does nothing at runtime.
        @Suppress("UNCHECKED_CAST")
        callback.accept(result.status as T)
    }
}
