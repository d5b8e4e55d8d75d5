package app.security

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls by its nested name: hands on to [StringDecoder]. */
object MessageFormatting {
    object DimensionUtils {
        object SpanHelper {
            @JvmStatic
            fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
                StringDecoder.appendDecoded(bytes, key, builder, value)
        }
    }
}
