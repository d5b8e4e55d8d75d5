/*
 * Groups menu items under an optional caption with a timestamp. Its toString puts a helper-made
 * label before each value and hands the built text to a final helper.
 */
package app.media.download

data class MenuSection(
    var caption: Caption? = null,
    var timestamp: Long = 0,
    var items: List<MenuItem>? = null,
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 103)).append(caption)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 119)).append(timestamp)
            .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 85)).append(items)
        return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.OO00(byteArrayOf(-69), 146, builder)
    }
}
