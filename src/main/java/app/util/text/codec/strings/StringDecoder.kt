package app.util.text.codec.strings

/** A decoder name that code calls by its full name: hands on to [app.security.crypto.StringDecoder]. */
object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = app.security.crypto.StringDecoder.decode(bytes, key)
}
