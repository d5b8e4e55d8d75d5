/*
 * Callback for a popup ad result. It logs the result with the popup view model's log tag, then
 * branches on the ordinal of the result's status. Ordinal 3 dispatches an event under the popup's
 * event name. Ordinal 4 dispatches another event under that name, clears finishArmed if it was
 * set, and turns off loading when the activity implements ActivityCallback. Every other ordinal
 * does nothing after the log.
 */
package app.main.scenes.impl.ui.popup.view

import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback
import ad.card.model.AdResult
import app.kots.startup.ActivityCallback
import app.config.EventDispatcher
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * Callback for handling ad display result.
 */
class BiAction<T>(
    private val viewModel: PopupViewModel,
    private val activity: FragmentActivity
) : ResultCallback<T> {

    override fun accept(value: T) {
        // The value is cast to a nullable AdResult; a null value is still logged, then fails at
        // the non-null assertion in the when below.
        val actual = value as AdResult?
        // XOR-chain decoding of the log label, done in place
        val bytes = byteArrayOf()
        var index = 18
        // Walking down from index 18 means each byte is XORed with its predecessor before that
        // predecessor is itself changed.
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (bytes[0].toInt() xor 0xF8).toByte()
        ConfigLoader.loadConfig().log("${PopupViewModel.logTag} ${String(bytes, Charsets.UTF_8)}${actual}")
        // Matching on ordinal ties these branches to the declaration order of the status enum, so
        // reordering that enum changes which branch runs.
        when (actual!!.status.ordinal) {
            3 -> {
                EventDispatcher.dispatchEvent(
                    viewModel.popup.eventName,
                    mapOf(
                        Base64Decryptor.decryptBase64(byteArrayOf(), 224) to KeyedByteDecoder.decodeString(byteArrayOf(), 92)
                    )
                )
            }
            4 -> {
                val adScene = viewModel.popup.eventName
                EventDispatcher.dispatchEvent(
                    adScene,
                    mapOf(
                        KeyedByteDecoder.decodeString(byteArrayOf(), 153) to Base64Decryptor.decryptBase64(byteArrayOf(), 38)
                    )
                )
                // compareAndSet only turns true into false; a flag that is already false stays
                // false.
                viewModel.finishArmed.compareAndSet(true, false)
                if (activity is ActivityCallback) {
                    activity.setLoading(false)
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
