/*
 * Wraps one mutable name and compares, hashes and prints by that name; type simply returns the
 * current name.
 */
package app.drawing.shape.model

/**
 * A simple class with just a string field.
 */
class NamedString(var name: String) {
    /**
     * Because name is a var, changing it after the object is stored in a hash set or map changes
     * its hash and can make it unfindable there.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            other is NamedString && name == other.name

    override fun hashCode(): Int = name?.hashCode() ?: 0

    override fun toString(): String = StringBuilder()
        .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 187)).append(name)
        .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 142))
        .toString()

    val type: String get() = name

    companion object {
        // 解密结果未被使用
        init {
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 32)
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 165)
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 193)
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 179)
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 146)
        }
    }
}
