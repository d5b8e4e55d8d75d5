/*
 * Gives Java callers several object names that each forward to StringDecoder, so calls written
 * against those names all reach the one decoder. Every decode passes its bytes and key through and
 * returns StringDecoder's result unchanged.
 */
package app.security.crypto

// Decoder names that Java callers import (Java has no import alias): each hands on to StringDecoder.

object KeyedByteDecoder {
    /**
     * Lets calls written as KeyedByteDecoder.StringDecoder.decode reach the decoder; the full name
     * is needed because this field's own name would otherwise shadow the object.
     */
    @JvmField val StringDecoder = app.security.crypto.StringDecoder
    @JvmStatic fun decode(bytes: ByteArray, key: Int) = app.security.crypto.StringDecoder.decode(bytes, key)
}

object KeyedStringDecoder {
    @JvmStatic fun decode(bytes: ByteArray, key: Int) = StringDecoder.decode(bytes, key)
}

object ByteStringDecoder {
    @JvmStatic fun decode(bytes: ByteArray, key: Int) = StringDecoder.decode(bytes, key)
}

object ByteStrings {
    @JvmStatic fun decode(bytes: ByteArray, key: Int) = StringDecoder.decode(bytes, key)

    object ByteStringDecoder {
        object Base64Decryptor {
            @JvmStatic fun decryptBase64(bytes: ByteArray, key: Int) = StringDecoder.decryptBase64(bytes, key)
        }
    }
}

object TextCodec {
    @JvmStatic fun decode(bytes: ByteArray, key: Int) = StringDecoder.decode(bytes, key)
}

object TextDecoder {
    @JvmStatic fun decode(bytes: ByteArray, key: Int) = StringDecoder.decode(bytes, key)
}

object CursorHelper {
    @JvmStatic fun decodeString(bytes: ByteArray, key: Int) = StringDecoder.decode(bytes, key)
}
