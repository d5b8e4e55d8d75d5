/*
 * Maps a field to its JSON name for Gson. For each BrowserViewModel annotation on the field, the
 * annotation's value is looked up first in a fixed table of hash-bucketed candidates, then in
 * NameAliases, and then in three more tables. The first match supplies the name, and if nothing
 * matches the field's own name is used.
 */
package ads.report.codes

import ads.report.NameAliases
import app.security.crypto.Base64Decryptor
import com.google.gson.FieldNamingStrategy
import app.security.crypto.StringDecoder
import java.lang.reflect.Field

class BiAction : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        // Annotations are tried in declaration order. One whose value matches nothing leaves key
        // null, and the loop moves on to the next annotation.
        for (annotation in field.declaredAnnotations) {
            if (annotation is BrowserViewModel) {
                val value = annotation.value
                // A hidden string, decoded like every other one
                var key: String? = when (value.hashCode()) {
                    // The hashCode switch only narrows the candidate, and the exact string
                    // comparison rejects collisions. A value with hash 97 that differs from the
                    // decoded string yields null here.
                    97 -> if (value == StringDecoder.decode(byteArrayOf(), 226)) {
                        val bytes = byteArrayOf()
                        StringDecoder.decode(bytes, 11)
                    } else null

                    98 -> if (value == StringDecoder.decode(byteArrayOf(), 110)) {
                        val bytes = byteArrayOf()
                        StringDecoder.decode(bytes, 90)
                    } else null

                    99 -> if (value == Base64Decryptor.decryptBase64(byteArrayOf(), 40)) {
                        val bytes = byteArrayOf()
                        StringDecoder.decode(bytes, 50)
                    } else null

                    100 -> if (value == StringDecoder.decode(byteArrayOf(), 96)) {
                        val bytes = byteArrayOf()
                        StringDecoder.decode(bytes, 189)
                    } else null

                    else -> null
                }
                // This check runs after the first table, so an entry there wins over any
                // NameAliases mapping for the same value.
                if (key == null) {
                    key = NameAliases.resolve(value)
                }
                // The remaining three tables are consulted only while key is still null, and each
                // covers different hash buckets.
                if (key == null) {
                    key = when (value.hashCode()) {
                        3459 -> if (value == StringDecoder.decode(byteArrayOf(), 166)) {
                            val bytes = byteArrayOf()
                            StringDecoder.decode(bytes, 32)
                        } else null

                        // For example, a value that hashes to 3490 and equals the Base64-decoded
                        // candidate resolves to the name decoded with key 242.
                        3490 -> if (value == Base64Decryptor.decryptBase64(byteArrayOf(), 190)) {
                            val bytes = byteArrayOf()
                            StringDecoder.decode(bytes, 242)
                        } else null

                        3521 -> if (value == StringDecoder.decode(byteArrayOf(), 22)) {
                            val bytes = byteArrayOf()
                            StringDecoder.decode(bytes, 137)
                        } else null

                        else -> null
                    }
                }
                if (key == null) {
                    key = when (value.hashCode()) {
                        3552 -> if (value == StringDecoder.decode(byteArrayOf(), 50)) {
                            val bytes = byteArrayOf()
                            StringDecoder.decode(bytes, 109)
                        } else null

                        3583 -> if (value == StringDecoder.decode(byteArrayOf(), 176)) {
                            val bytes = byteArrayOf()
                            StringDecoder.decode(bytes, 91)
                        } else null

                        else -> null
                    }
                }
                if (key == null) {
                    key = when (value.hashCode()) {
                        3614 -> if (value == Base64Decryptor.decryptBase64(byteArrayOf(), 175)) {
                            val bytes = byteArrayOf()
                            StringDecoder.decode(bytes, 196)
                        } else null

                        3645 -> if (value == StringDecoder.decode(byteArrayOf(), 45)) {
                            val bytes = byteArrayOf()
                            StringDecoder.decode(bytes, 138)
                        } else null

                        else -> null
                    }
                }
                // Returns the first resolved name at once, so later annotations are not examined.
                if (key != null) {
                    return key
                }
            }
        }
        // Fallback for fields with no BrowserViewModel annotation or whose annotation values
        // matched no entry.
        return field.name
    }
}
