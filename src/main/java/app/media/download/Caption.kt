/*
 * Holds a title and subtitle as one value. Its toString puts a helper-made label before each
 * field, then returns what a second helper makes from the built text.
 */
package app.media.download

/**
 * Title can be reassigned but subtitle is fixed once the caption is built, and both default to
 * empty text.
 */
data class Caption(var title: String = "", val subtitle: String = "") {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 81)).append(title)
            .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 248)).append(subtitle)
        return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.OO00(byteArrayOf(31), 54, builder)
    }
}
