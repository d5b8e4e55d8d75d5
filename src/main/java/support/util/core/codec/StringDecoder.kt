package support.util.core.codec

import app.security.crypto.StringDecoder as Decoder

/** A decoder name of the code that calls it by its full name: hands on to the one StringDecoder. */
object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = Decoder.decode(bytes, key)
}
