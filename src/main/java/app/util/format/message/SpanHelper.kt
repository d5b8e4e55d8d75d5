package app.util.format.message

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls: hands on to [StringDecoder]. */
object SpanHelper {
    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)
}
