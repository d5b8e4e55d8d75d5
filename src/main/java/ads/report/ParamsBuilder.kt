/*
 * Wraps a single string value in a one-entry map under a decoded key. Loading the class runs
 * several decodes whose results are thrown away.
 */
package ads.report

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

object ParamsBuilder {

    @JvmField
    val defaultValue: Int = 0

    // Decoded once at class load; the results are not kept.
    init {
        Base64Decryptor.decryptBase64(byteArrayOf(), 118)
        KeyedByteDecoder.decode(byteArrayOf(), 146)
        KeyedByteDecoder.decode(byteArrayOf(), 64)
        KeyedByteDecoder.decode(byteArrayOf(), 10)
        Base64Decryptor.decryptBase64(byteArrayOf(), 88)
        Base64Decryptor.decryptBase64(byteArrayOf(), 178)
        Base64Decryptor.decryptBase64(byteArrayOf(), 59)
    }

    @JvmStatic
    fun build(value: String): Map<String, String> {
       // The key is decoded on every call, and each call builds a new map holding one entry.
       val key = KeyedByteDecoder.decode(byteArrayOf(), 3)
        return mapOf(
            key to value
        )
    }

}
