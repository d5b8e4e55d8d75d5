/*
 * Wraps the default MMKV instance in a lazily created singleton and exposes one stored integer
 * through it.
 */
package app.storage

import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * 数据存储工具类
 * 基于MMKV实现
 */
class KeyValueStore private constructor() {

    // MMKV实例
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Reads return 0 when the key is absent. The getter and setter each decode their key
     * separately, with different codes.
     */
    var storedInt: Int
        get() = mmkv.decodeInt(ByteStrings.decode(byteArrayOf(), 170), 0)
        set(count) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 169), count)
        }

    companion object {
        // 单例
        private val store = lazy { KeyValueStore() }

        fun getInstance(): KeyValueStore {
            return store.value
        }
    }

}
