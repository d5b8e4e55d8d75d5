/*
 * A mutable holder of cache settings, with value-style equality and hashing over all four
 * properties.
 */
package app.cache.config

import app.cache.api.model.CacheRecord

class CacheConfig(
    var prefix: String = "",
    var enabled: Boolean = false,
    var entry: CacheRecord? = null,
    var active: Boolean = false
) {
    /**
     * The type check comes first, so null or another type is never equal. Identity then skips the
     * field comparison.
     */
    override fun equals(other: Any?): Boolean {
        return other is CacheConfig && (this === other || prefix == other.prefix && enabled == other.enabled &&
                entry == other.entry && active == other.active)
    }

    /**
     * Folds the fields in declaration order with the usual multiplier of 31. For example, prefix
     * "", enabled true, entry null and active false gives 0, then 1, then 31, then 961.
     */
    override fun hashCode(): Int {
        var result = prefix.hashCode()
        result = result * 31 + (if (enabled) 1 else 0)
        result = result * 31 + (entry?.hashCode() ?: 0)
        return result * 31 + (if (active) 1 else 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 184)).append(prefix)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 58)).append(enabled)
            .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 152)).append(entry)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 121)).append(active)
        return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(byteArrayOf(), 118, builder)
    }
}
