/*
 * Receives an ad result through ResultCallback, logs a warning holding the status and the enabled
 * flag, then reports an event to EventReporter.shared, but only for the SHOW and LOAD_FAIL
 * statuses.
 */
package app.dust.action

import app.media.download.ResultCallback
import app.util.LogUtil
import app.drawing.shape.storage.EventReporter
import app.security.crypto.Base64Decryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.text.codec.KeyedByteDecoder

/**
 * enabled is the value of the isEnabled check that DustLoadAdAction makes just before it calls
 * show.
 */
class AdStatusCallback(val action: DustLoadAdAction, val enabled: Boolean) : ResultCallback {
    override fun accept(any: Any?) {
        // The cast is nullable, so a null result still reaches the log and then skips reporting. A
        // non-null argument of another type throws ClassCastException here.
        val status = any as AdStatus?
        val tag = KeyedByteDecoder.StringDecoder.decodeString(ByteArray(0), 141)
        // Inline-encoded prefix: each byte is XOR-chained with the byte before it
        val prefix = byteArrayOf()
        var index = 5
        while (index >= 1) {
            val previous = index - 1
            prefix[index] = (prefix[index].toInt() xor prefix[previous].toInt()).toByte()
            index = previous
        }
        prefix[0] = (171.toByte().toInt() xor prefix[0].toInt()).toByte()
        // The message joins decoded text pieces with status and enabled; a null status prints as
        // "null".
        LogUtil.logWarn(
            tag,
            String(prefix, Charsets.UTF_8) + KeyedByteDecoder.StringDecoder.decodeString(
                ByteArray(0),
                126
            ) + status + KeyedByteDecoder.StringDecoder.decodeString(ByteArray(0), 23) + enabled
        )
        status?.let {
            // SHOW is reported through logClick and LOAD_FAIL through logView, while every other
            // status does nothing.
            when (it) {
                AdStatus.SHOW -> {
                    EventReporter.shared.logClick(
                        Base64Decryptor.decryptBase64(
                            ByteArray(0),
                            37
                        )
                    )
                }

                AdStatus.LOAD_FAIL -> {
                    EventReporter.shared.logView(
                        Base64Decryptor.decryptBase64(
                            ByteArray(0),
                            164
                        )
                    )
                }

                else -> {
                }
            }
        }
    }
}
