/*
 * Pairs a name with a suspend action that returns Boolean. equals and hashCode cover both, and the
 * action uses its own equals, which for a plain lambda is identity. So two handlers that share a
 * name but wrap separately created lambdas are unequal.
 */
package app.drawing.shape.model

import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class NamedHandler(
    val name: String,
    val action: suspend () -> Boolean
) {
    /**
     * Starts at 1. It is left out of equals and hashCode, so changing it keeps the hash stable.
     */
    var version = 1
    override fun hashCode() = name.hashCode() * 31 + action.hashCode()
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 0)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 130)).append(action)
        return BuilderDecoder.finishBuilder(byteArrayOf(), 131, builder)
    }
    override fun equals(other: Any?) =
        this === other || (other is NamedHandler && name == other.name && action == other.action)
}
