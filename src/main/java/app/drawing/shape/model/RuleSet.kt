/*
 * A named rule group bound to a region. Equality and hashing cover region, name and the rules
 * list. The list may be null: a null list hashes as 0 and equals only another null, not an empty
 * list.
 */
package app.drawing.shape.model

import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.Base64Decryptor

class RuleSet(
    val region: String,
    val name: String,
    val rules: List<NamedHandler>?
) {
    /**
     * The list's hash is built from each handler's hashCode in order, so reordering the same
     * handlers usually changes the result.
     */
    override fun hashCode(): Int =
        (region.hashCode() * 31 + name.hashCode()) * 31 + (rules?.hashCode() ?: 0)

    /**
     * A null rules list is appended as the text null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 5)).append(region)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 149)).append(name)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 86)).append(rules)
        return BuilderDecoder.finishBuilderKeyed(byteArrayOf(111), 70, builder)
    }
    override fun equals(other: Any?): Boolean =
        this === other || (other is RuleSet && region == other.region && name == other.name && rules == other.rules)
}
