package app.security.crypto

/**
 * The one decoder behind every hidden string of the app. It applies no key and hands the bytes back
 * as they are, as a String; the other decoder names of the code point here, under the member names
 * that their calls use.
 */
object StringDecoder {

    // names that the calls put between a decoder's name and its member
    @JvmField val StringDecoder = this
    @JvmField val KeyedByteDecoder = this
    @JvmField val ByteStringDecoder = this
    @JvmField val Base64Decryptor = this

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun decryptBase64(bytes: ByteArray, key: Int): String = app.security.crypto.Base64Decryptor.decryptBase64(bytes, key)

    @JvmStatic fun decode(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decodeString(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decodeString8(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decryptString(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decryptKeyed(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decryptDescQ(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decryptXor(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun xorDecode(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun fromHexadecimal(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun string(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun getString(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun toStr(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun StringDecoder(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun base64decode(bytes: ByteArray, key: Int) = decryptBase64(bytes, key)
    @JvmStatic fun base64Decrypt(bytes: ByteArray, key: Int) = decryptBase64(bytes, key)
}
