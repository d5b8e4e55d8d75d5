package core.framework.base.kit.common.store

import com.tencent.mmkv.MMKV

// The framework kit's config flags, kept in MMKV.
class ConfigStore private constructor(private val kv: MMKV) {

    fun put(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    companion object {
        private val store by lazy { ConfigStore(MMKV.defaultMMKV()!!) }

        @JvmStatic
        fun getInstance(): ConfigStore = store
    }
}
