package app.platform.core.storage.prefs

import com.tencent.mmkv.MMKV

// The SDK's key-value preferences, kept in the default MMKV store.
object KeyValueStore {
    fun put(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
