/*
 * Holds one ad entry as a key, type and value triple with value-based equality, so two items with
 * the same three strings compare equal and hash alike, which list comparisons rely on.
 */
package ad.queue

import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor

class AdItem(val key: String, val type: String, val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItem) return false

        if (key != other.key) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds key, type and value with the usual 31 multiplier, matching exactly the fields
        // equals checks.
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return Base64Decryptor.decryptBase64(byteArrayOf(), 0xF5) + "$key" + StringDecoder.decode(byteArrayOf(), 0xA2) + "$type" + Base64Decryptor.decryptBase64(byteArrayOf(), 0x93) + "$value" + ")"
    }

}
