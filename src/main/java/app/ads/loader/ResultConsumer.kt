/*
 * Logs each Boolean result through Logger, passing LabelledFragment, a decoded tag and a decoded
 * prefix joined with the value; a null result appends "null".
 */
package app.ads.loader

import app.media.download.ResultCallback
import app.image.log.Logger
import app.ui.fragment.LabelledFragment
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

object ResultConsumer : ResultCallback<Boolean> {
    override fun accept(t: Boolean?) {
        Logger.log(
            LabelledFragment,
            Base64Decryptor.decryptBase64(ByteArray(0), 116),
            StringDecoder.decode(ByteArray(0), 112) + t
        )
    }
}
