/*
 * A marker type whose instances all compare equal to each other and share one hash code.
 */
package app.cache.api.model

class EmptyMarker {
    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyMarker
    }

    /**
     * The constant 0 keeps hashCode consistent with equals, which treats every EmptyMarker as
     * equal.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oo0O00O0(byteArrayOf(), 48, builder, 0)
        O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 233, builder, null)
        O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 231, builder, null)
        val builder1 = builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 83)).append(0L)
        return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(byteArrayOf(), 60, builder1)
    }
}
