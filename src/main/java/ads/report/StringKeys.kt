package ads.report

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

object StringKeys {
    // Decoded once at class load; the results are not kept.
    init {
        KeyedByteDecoder.decode(byteArrayOf(60), 93)
        KeyedByteDecoder.decode(byteArrayOf(-111), 243)
        Base64Decryptor.decryptBase64(byteArrayOf(), 75)
        Base64Decryptor.decryptBase64(byteArrayOf(), 68)
    }
}
