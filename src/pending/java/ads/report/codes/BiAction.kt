package ads.report.codes

import ads.report.NameAliases
import app.security.crypto.Base64Decryptor
import com.google.gson.FieldNamingStrategy
import app.security.crypto.StringDecoder
import java.lang.reflect.Field

class BiAction : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        for (annotation in field.declaredAnnotations) {
            if (annotation is BrowserViewModel) {
                val value = annotation.value
                // Each name is stored XOR-chained: undo the chain from the last byte down, then unmask the first byte
                var key: String? = when (value.hashCode()) {
                    97 -> if (value == StringDecoder.decode(byteArrayOf(), 226)) {
                        val bytes = byteArrayOf()
                        for (i in 12 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 11).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null

                    98 -> if (value == StringDecoder.decode(byteArrayOf(), 110)) {
                        val bytes = byteArrayOf()
                        for (i in 10 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 90).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null

                    99 -> if (value == Base64Decryptor.decryptBase64(byteArrayOf(), 40)) {
                        val bytes = byteArrayOf()
                        for (i in 9 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 50).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null

                    100 -> if (value == StringDecoder.decode(byteArrayOf(), 96)) {
                        val bytes = byteArrayOf()
                        for (i in 10 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 189).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null

                    else -> null
                }
                if (key == null) {
                    key = NameAliases.resolve(value)
                }
                if (key == null) {
                    key = when (value.hashCode()) {
                        3459 -> if (value == StringDecoder.decode(byteArrayOf(), 166)) {
                            val bytes = byteArrayOf()
                            for (i in 8 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 32).toByte()
                            String(bytes, Charsets.UTF_8)
                        } else null

                        3490 -> if (value == Base64Decryptor.decryptBase64(byteArrayOf(), 190)) {
                            val bytes = byteArrayOf()
                            for (i in 13 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 242).toByte()
                            String(bytes, Charsets.UTF_8)
                        } else null

                        3521 -> if (value == StringDecoder.decode(byteArrayOf(), 22)) {
                            val bytes = byteArrayOf()
                            for (i in 8 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 137).toByte()
                            String(bytes, Charsets.UTF_8)
                        } else null

                        else -> null
                    }
                }
                if (key == null) {
                    key = when (value.hashCode()) {
                        3552 -> if (value == StringDecoder.decode(byteArrayOf(), 50)) {
                            val bytes = byteArrayOf()
                            for (i in 10 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 109).toByte()
                            String(bytes, Charsets.UTF_8)
                        } else null

                        3583 -> if (value == StringDecoder.decode(byteArrayOf(), 176)) {
                            val bytes = byteArrayOf()
                            for (i in 6 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 91).toByte()
                            String(bytes, Charsets.UTF_8)
                        } else null

                        else -> null
                    }
                }
                if (key == null) {
                    key = when (value.hashCode()) {
                        3614 -> if (value == Base64Decryptor.decryptBase64(byteArrayOf(), 175)) {
                            val bytes = byteArrayOf()
                            for (i in 7 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 196).toByte()
                            String(bytes, Charsets.UTF_8)
                        } else null

                        3645 -> if (value == StringDecoder.decode(byteArrayOf(), 45)) {
                            val bytes = byteArrayOf()
                            for (i in 8 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 138).toByte()
                            String(bytes, Charsets.UTF_8)
                        } else null

                        else -> null
                    }
                }
                if (key != null) {
                    return key
                }
            }
        }
        return field.name
    }
}
