package ads.report

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

object ConfigPlaceholder {

    // Decoded once at class load; the results are not kept.
    init {
        Base64Decryptor.decryptBase64(byteArrayOf(), 136)
        KeyedByteDecoder.decode(byteArrayOf(29, 44), 105)
    }

}
