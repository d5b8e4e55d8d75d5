package app.security.guard

// Hidden-string flag check of the code: the bytes and key are a hidden string's (unused); the answer is
// whether the flag is set.
object EncodedCheck {
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
}
