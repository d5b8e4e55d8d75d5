package app.core.app.main

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls by its full name: hands on to [StringDecoder]. */
object MessageDecoder {
    @JvmStatic
    fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)
}
