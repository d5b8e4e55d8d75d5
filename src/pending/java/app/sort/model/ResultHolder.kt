/*
 * Wraps a single mutable int whose value alone decides equality, hashing and the text form.
 */
package app.sort.model

import app.security.crypto.Base64Decryptor
import app.security.helper.text.SpanHelper
import app.security.crypto.StringDecoder

class ResultHolder {
    var result: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultHolder) return false
        return result == other.result
    }

    override fun hashCode(): Int {
        // The hash is just result, so equal holders hash alike; changing result while a holder is
        // a hash key breaks later lookups.
        return 0 + result
    }

    override fun toString(): String {
        // the leading component is always null
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 242)).append(null as Any?)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 29)).append(result)
        // The assembled builder goes through SpanHelper.buildWithSuffix, which produces the
        // returned string.
        return SpanHelper.buildWithSuffix(byteArrayOf(-34), 247, builder)
    }
}
