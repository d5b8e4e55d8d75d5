/*
 * Holds a key with two optional content sources, compared by those three values, plus a mutable
 * parent callback.
 */
package app.sdk.model

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.ui.content.ContentSource
import app.ui.host.HostCallback

data class CompositeKey(
    @JvmField val key: String,
    /** Optional left source. */
    @JvmField val left: ContentSource?,
    /** Optional right source. */
    @JvmField val right: ContentSource?,
) {
    /**
     * It is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @JvmField var parent: HostCallback? = null

    /**
     * Joins key, left and right with decoded labels and a closing parenthesis; parent is not
     * printed.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 254) + key + Base64Decryptor.decryptBase64(byteArrayOf(), 159) + left + Base64Decryptor.decryptBase64(byteArrayOf(), 68) + right + ")"
}
