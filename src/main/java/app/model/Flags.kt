/*
 * Holds two booleans as an immutable record and renders them as decoded labels, each followed by
 * its value.
 */
package app.model

import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

data class Flags(
    val firstFlag: Boolean,
    val secondFlag: Boolean
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decryptBase64(ByteArray(0), 190)).append(firstFlag)
            .append(KeyedByteDecoder.decode(ByteArray(0), 114)).append(secondFlag)
        // Each Boolean appends as true or false, and appendDecoded applied to the builder yields
        // the returned text.
        return StringDecoder.appendDecoded(byteArrayOf(-82), 135, builder)
    }
}
