/*
 * Reads and writes long values in the default MMKV store, each under its own key produced by
 * StringDecoder, and getInstance hands out one shared instance.
 */
package app.ad.lifecycle.storage

import com.tencent.mmkv.MMKV
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as StringCipher

class TimestampStore {
    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { TimestampStore() }
        fun getInstance(): TimestampStore = instance
    }

    val kv: MMKV = MMKV.defaultMMKV()

    /**
     * Returns 0 when nothing has been stored under that key.
     */
    fun getTimestamp() =
        kv.decodeLong(ByteStrings.decode(byteArrayOf(), 13), 0L)

    fun setFirstTime(time: Long) {
        kv.encode(ByteStrings.decode(byteArrayOf(), 142), time)
    }

    fun setLastTime(time: Long) {
        kv.encode(ByteStrings.decode(byteArrayOf(), 157), time)
    }

    fun setCount(count: Long) {
        kv.encode(StringCipher.decrypt(byteArrayOf(), 35), count)
    }
}
