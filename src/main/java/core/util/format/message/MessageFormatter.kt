package core.util.format.message

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls: hands on to [StringDecoder]. */
object MessageFormatter {
    @JvmStatic
    fun formatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun joinWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)
}
