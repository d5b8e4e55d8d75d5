/*
 * Wraps the default MMKV instance, shared through a lazy singleton. It reads a long, defaulting to
 * 0, and writes a long, each under a key produced by a decoder call.
 */
package app.lifecycle.init

import com.tencent.mmkv.MMKV
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringCipher

class MmkvStore {
    /**
     * A null result from defaultMMKV throws at construction.
     */
    val kv: MMKV = MMKV.defaultMMKV()!!

    fun getStoredLong(): Long = kv.decodeLong(StringCipher.decode(byteArrayOf(), 38), 0L)

    fun putStoredLong(value: Long) { kv.encode(Base64Decryptor.decryptBase64(byteArrayOf(), 120), value) }

    companion object {
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
