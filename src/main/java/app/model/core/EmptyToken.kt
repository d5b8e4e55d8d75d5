/*
 * Marker type with no state. Every instance equals every other and hashes to 0, so it serves as
 * the payload-free value that dismissEvent emits.
 */
package app.model.core

class EmptyToken {

    override fun equals(other: Any?): Boolean = this === other || (other is EmptyToken)

    override fun hashCode() = 0

    override fun toString(): String {
        val builder = StringBuilder()
        O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.O0o0o(byteArrayOf(), 16, builder, false)
        O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 220, builder, null)
        return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.OO00(byteArrayOf(52), 29, builder)
    }
}
