package app.security.codec.text

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls by its full name: hands on to [StringDecoder]. */
object BuilderDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        StringDecoder.appendDecoded(bytes, key, builder)
}
