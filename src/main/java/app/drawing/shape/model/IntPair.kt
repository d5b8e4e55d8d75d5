/*
 * Immutable pair of ints with value equality, a hash built from both parts and a text form.
 */
package app.drawing.shape.model

class IntPair(val first: Int, val second: Int) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is IntPair && first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // Order matters and the product wraps on overflow; for example (1, 2) hashes to 33 while
        // (2, 1) hashes to 63.
        return first * 31 + second
    }

    override fun toString(): String {
        return StringBuilder()
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 228)).append(first)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 44)).append(second)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 71))
            .toString()
    }
}
