/*
 * Holds a host and a path plus three nullable IntPair values named primary, secondary and
 * fallback. All five are fixed at construction. Equality requires every field to match, with null
 * equal only to null. The hash folds the fields in declaration order, counting null as 0.
 */
package app.drawing.shape.model

import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class ServerEndpoint(
    val host: String,
    val path: String,
    val primary: IntPair?,
    val secondary: IntPair?,
    val fallback: IntPair?
) {
    /**
     * Each step multiplies by 31 before adding the next field, so swapping primary and secondary
     * usually changes the hash even though the same values are present.
     */
    override fun hashCode(): Int =
        (((host.hashCode() * 31 +
            path.hashCode()) * 31 +
            (primary?.hashCode() ?: 0)) * 31 +
            (secondary?.hashCode() ?: 0)) * 31 +
            (fallback?.hashCode() ?: 0)

    /**
     * Each IntPair is appended through its own toString, or as null when absent.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 176)).append(host)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 41)).append(path)
            .append(StringDecoder.decode(byteArrayOf(), 194)).append(primary)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 75)).append(secondary)
            .append(StringDecoder.decode(byteArrayOf(), 122)).append(fallback)
        return BuilderDecoder.finishBuilder(byteArrayOf(), 207, builder)
    }

    /**
     * Whether two non-null IntPair values count as equal is decided by IntPair's equals.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is ServerEndpoint && host == other.host && path == other.path &&
                    primary == other.primary && secondary == other.secondary &&
                    fallback == other.fallback
                )
}
