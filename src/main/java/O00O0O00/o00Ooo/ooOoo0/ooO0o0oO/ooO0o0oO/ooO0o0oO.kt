package O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO

import app.security.crypto.StringDecoder

/** A decoder name of the code that calls it by its full name: hands on to [StringDecoder]. */
object ooO0o0oO {
    @JvmStatic
    fun ooO0o0oO(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
