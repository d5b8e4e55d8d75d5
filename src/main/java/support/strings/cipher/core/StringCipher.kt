package support.strings.cipher.core

import app.security.crypto.StringDecoder as Decoder

/** A decoder name of the code that calls it by its full name: hands on to the one StringDecoder. */
object StringCipher {
    @JvmStatic
    fun decryptString(bytes: ByteArray, key: Int): String = Decoder.decryptString(bytes, key)
}
