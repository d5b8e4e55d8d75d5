package app.text.format.message

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls: hands on to [StringDecoder]. */
object TagMessages {
    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)
}
