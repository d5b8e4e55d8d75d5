package app.util

// String tests in the form the decompiled callers use: flags is the default-argument mask.
object IntParser {
    fun textEquals(text: String?, other: String?, ignoreCase: Boolean): Boolean =
        text.equals(other, ignoreCase)

    fun matchesToken(text: String, token: String, ignoreCase: Boolean, flags: Int): Boolean =
        text.contains(token, ignoreCase)
}
