/*
 * Immutable triple of an integer tag, an optional label and an optional value, compared by value
 * across all three fields.
 */
package app.model.core

class TaggedValue<T>(val tag: Int, val label: String? = null, val value: T? = null) {

    override fun equals(other: Any?) =
        this === other || (other is TaggedValue<*> && tag == other.tag &&
            label == other.label && value == other.value)

    /**
     * A null label or value hashes to 0 through Kotlin's nullable hashCode. For example, tag 1
     * with both null gives (31*1+0)*31+0 = 961.
     */
    override fun hashCode() =
        ((31 * tag + label.hashCode())) * 31 + value.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 26)).append(tag)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 104))
            .append(label)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 168))
            .append(value)
        return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(byteArrayOf(), 113, builder)
    }

    companion object EMPTY_KEY
}
