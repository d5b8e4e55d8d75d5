/*
 * A value pairing a host with a path. Equality and hashing use only these two strings, so minIndex
 * and maxIndex can change without moving an instance to a different hash bucket. toString builds
 * its text through the crypto decoder helpers.
 */
package app.drawing.shape.model

import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class HostPath(
    val host: String,
    val path: String
) {
    /**
     * Both indexes start at -1. Nothing in this class reads or changes them.
     */
    var minIndex = -1
    var maxIndex = -1

    /**
     * Host hash h and path hash p combine as h*31+p. Int overflow wraps around.
     */
    override fun hashCode(): Int = host.hashCode() * 31 + path.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 100)).append(host)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 3)).append(path)
        return BuilderDecoder.finishBuilder(byteArrayOf(), 95, builder)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is HostPath && host == other.host && path == other.path)
}
