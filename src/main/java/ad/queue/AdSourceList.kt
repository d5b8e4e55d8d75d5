/*
 * Wraps an ordered list of ad items and looks up the first item matching a string on a chosen
 * field.
 */
package ad.queue

import app.security.crypto.Base64Decryptor

class AdSourceList(val items: List<AdItem>) {

    /**
     * Mode 1 matches type, 2 matches value, anything else matches key; returns the first match or
     * null.
     */
    fun findItem(value: String, mode: Int): AdItem? {
        return items.find {
            when (mode) {
                1 -> it.type == value
                2 -> it.value == value
                else -> it.key == value
            }
        }
    }

    /**
     * A null item yields false, since its null type never equals the decoded string.
     */
    fun containsType(item: AdItem?): Boolean {
        return item?.type == Base64Decryptor.decryptBase64(byteArrayOf(), 0x51)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSourceList) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return Base64Decryptor.decryptBase64(byteArrayOf(), 0x3F) + items + ")"
    }
}
