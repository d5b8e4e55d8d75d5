package o00oo00O.o0ooO0O.o00Ooo.oo0O

import app.security.crypto.StringDecoder

/** A decoder name of the code that calls it by its full name: hands on to [StringDecoder]. */
object ooO0o0oO {
    @JvmStatic
    fun oo000oo0(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
