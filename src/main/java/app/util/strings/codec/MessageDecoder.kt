package app.util.strings.codec

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls: hands on to [StringDecoder]. */
object MessageDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)
}
