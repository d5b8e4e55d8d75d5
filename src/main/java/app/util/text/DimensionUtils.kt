package app.util.text

import app.security.crypto.StringDecoder

/** A decoder name that Java code calls by its full nested name: hands on to [StringDecoder]. */
object DimensionUtils {
    object SpanHelper {
        @JvmStatic
        fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
            StringDecoder.appendDecoded(bytes, key, builder, value)

        @JvmStatic
        fun formatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
            StringDecoder.appendDecoded(bytes, key, builder, value)

        @JvmStatic
        fun metricsFor(bytes: ByteArray, key: Int, resources: android.content.res.Resources): android.util.DisplayMetrics =
            StringDecoder.getDisplayMetrics(bytes, key, resources)
    }
}
