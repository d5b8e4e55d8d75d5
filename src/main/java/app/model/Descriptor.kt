/*
 * Holds five values as an immutable record and renders them as text, alternating decoded label
 * strings with each property in declaration order.
 */
package app.model

import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

data class Descriptor(
    val title: String?,
    val subtitle: String?,
    val stampMillis: Long,
    val path: String,
    val owner: String
) {
    override fun toString(): String {
        // A null title or subtitle appends the text null, and stampMillis appends its decimal
        // digits.
        val builder = StringBuilder()
            .append(Base64Decryptor.decryptBase64(ByteArray(0), 205)).append(title)
            .append(Base64Decryptor.decryptBase64(ByteArray(0), 44)).append(subtitle)
            .append(KeyedByteDecoder.decode(ByteArray(0), 233)).append(stampMillis)
            .append(KeyedByteDecoder.decode(ByteArray(0), 200)).append(path)
            .append(KeyedByteDecoder.decode(ByteArray(0), 183)).append(owner)
        // The returned text comes from appendDecoded applied to the builder, not from the
        // builder's own toString.
        return StringDecoder.appendDecoded(byteArrayOf(29), 52, builder)
    }
}
