package app.util.bytes

import app.security.crypto.StringDecoder as Decoder

/** A decoder name of the code that calls it by its full name: hands on to the one StringDecoder. */
object ByteStrings {
    object ByteStringDecoder {
        @JvmStatic
        fun decryptBase64(bytes: ByteArray, key: Int): String = Decoder.decryptBase64(bytes, key)
    }
}
