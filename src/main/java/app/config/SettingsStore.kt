/*
 * Reads a stored count and its last-update time from preferences under two decoded keys and pairs
 * them in a value object. The keys are set once when the object loads, so every read uses the same
 * names. Missing entries read as zero.
 */
package app.config

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.storage.files.PrefsHelper as PrefsStore
import app.security.crypto.StringDecoder as KeyedByteDecoder
import kotlin.math.abs

object SettingsStore {

    val intKey: String
    val timestampKey: String

    // The keys are hidden strings, decoded like every other one.
    init {
        val bs = byteArrayOf()
        intKey = StringDecoder.decode(bs, 214)
        val bs1 = byteArrayOf()
        timestampKey = StringDecoder.decode(bs1, 155)
    }

    class StampedCount(
        val count: Int,
        val stamp: Long
    ) {
        /**
         * A stamp below 3000 counts as recent, and this includes the zero default for a time never
         * written. A stamp within 3 seconds of now in either direction also counts. For example,
         * stamp 0 is recent, and now minus 5000 is not.
         */
        val isRecent: Boolean
            get() = stamp < 3000L || abs(System.currentTimeMillis() - stamp) < 3000L

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StampedCount) return false
            return count == other.count && stamp == other.stamp
        }

        override fun hashCode(): Int = count * 31 + stamp.hashCode()

        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 2))
                .append(count)
                .append(KeyedByteDecoder.decode(byteArrayOf(), 190)).append(stamp)
            return StringDecoder.appendDecodedAndBuild(byteArrayOf(), 54, builder)
        }
    }

    fun readStampedCount(): StampedCount {
        val count = PrefsStore.preferences.getInt(intKey, 0)
        val lastUpdate = PrefsStore.getLong(timestampKey, 0L)
        return StampedCount(count, lastUpdate)
    }
}
