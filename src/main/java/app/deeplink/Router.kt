/*
 * Wraps ARouter navigation in one generic call. The object's initializer first runs a fixed
 * sequence of decoder and decryptor calls on empty arrays, each with its own numeric key. That
 * sequence runs once, when Router is first accessed, so the first navigate call also bears that
 * cost.
 */
package app.deeplink

import app.security.crypto.StringDecoder as KeyedByteDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.security.crypto.Base64Decryptor

object Router {

    init {
        // Results are not used.
        Base64Decryptor.decryptBase64(byteArrayOf(), 175)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 137)
        Base64Decryptor.decryptBase64(byteArrayOf(), 197)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 114)
        Base64Decryptor.decryptBase64(byteArrayOf(), 33)
        Base64Decryptor.decryptBase64(byteArrayOf(), 114)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 13)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 250)
        Base64Decryptor.decryptBase64(byteArrayOf(), 219)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 129)
        Base64Decryptor.decryptBase64(byteArrayOf(), 184)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 161)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 16)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 243)
        Base64Decryptor.decryptBase64(byteArrayOf(), 59)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 241)
        Base64Decryptor.decryptBase64(byteArrayOf(), 144)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 228)
        KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 1)
    }

    fun <T> navigate(path: String): T? {
        val service = ARouter.getInstance()
        // T is erased at runtime, so this safe cast yields null only when navigation() returns
        // null; a result of the wrong type reaches the caller unchecked.
        return service.build(path).navigation() as? T
    }
}
