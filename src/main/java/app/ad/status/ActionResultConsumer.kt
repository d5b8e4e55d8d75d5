/*
 * Logs each ad result that reaches the popup, sends a scene event chosen by the result's status
 * ordinal, then hands the status to the wrapped delegate. The logging and reporting run before the
 * delegate call, so the event for a status is sent before the delegate sees it.
 */
package app.ad.status

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.config.EventDispatcher.report as reportEvent
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.media.download.ResultCallback
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class ActionResultConsumer<T>(
    val viewModel: PopupViewModel,
    val eventName: String,
    val delegate: ResultCallback<AdStatus>,
) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        val logger = ConfigLoader.logger
        // message fragment decoded in place by chained XOR
        val bytes = byteArrayOf()
        // Walks from the last index down to 1, so each byte is XORed with its neighbour before
        // that neighbour is itself changed.
        var index = 21
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        // Byte 0 has no predecessor, so it is XORed with a fixed key instead.
        bytes[0] = (161 xor bytes[0].toInt()).toByte()
        // The log line is the tag, the decoded text, the event name, a second decoded fragment and
        // the result's string form.
        logger.info("${PopupViewModel.logTag} ${String(bytes, Charsets.UTF_8)}$eventName${KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 237)}$result")
        // Only ordinals 3, 4, 6 and 7 send a report, each as a one-entry map under the popup's
        // scene name; other ordinals report nothing.
        when(result.status.ordinal) {
            3 -> {
                reportEvent(viewModel.popup.sceneName, mapOf(Base64Decryptor.decryptBase64(byteArrayOf(), 23) to Base64Decryptor.decryptBase64(byteArrayOf(), 194)))
            }
            4 -> {
                reportEvent(viewModel.popup.sceneName, mapOf(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 228) to Base64Decryptor.decryptBase64(byteArrayOf(), 229)))
            }
            6 -> {
                reportEvent(viewModel.popup.sceneName, mapOf(Base64Decryptor.decryptBase64(byteArrayOf(), 55) to Base64Decryptor.decryptBase64(byteArrayOf(), 116)))
            }
            7 -> {
                reportEvent(viewModel.popup.sceneName, mapOf(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 115) to KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 242)))
            }
            else -> {}
        }
        // Reached for every status ordinal, whether or not it was reported.
        delegate.accept(result.status)
    }

}
