package com.common.text.util.format

import app.security.crypto.StringDecoder

/** A decoder name of the code that Java calls by its full name: hands on to [StringDecoder]; [concat] joins a value and a text. */
object TextHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun concat(value: Any?, text: String): String = "$value$text"
}
