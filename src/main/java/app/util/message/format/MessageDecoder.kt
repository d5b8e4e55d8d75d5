package app.util.message.format

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls: hands on to [StringDecoder]. */
object MessageDecoder {
    @JvmStatic
    fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeAndJoin(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)
}
