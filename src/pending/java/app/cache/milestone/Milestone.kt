/*
 * Holds a mutable level and enabled flag on top of Timestamp, with value-based equality. reset
 * runs the base reset and restores level to 50, leaving enabled unchanged. Equality and the hash
 * use only level and enabled, so inherited Timestamp state never affects them.
 */
package app.cache.milestone

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as DimensionUtils
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.time.Timestamp

class Milestone(var level: Int = 50, var enabled: Boolean = true) : Timestamp() {

    override fun reset() {
        super.reset()
        level = 50
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Milestone && level == other.level && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = level
        // For example, level 50 with enabled true gives 31 * 50 + 1 = 1551.
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        val prefix = Base64Decryptor.decryptBase64(byteArrayOf(), 0)
        val middle = KeyedByteDecoder.decode(byteArrayOf(), 110)
        val builder = StringBuilder().append(prefix).append(level).append(middle).append(enabled)
        return DimensionUtils.toDecodedString(byteArrayOf(), 127, builder)
    }
}
