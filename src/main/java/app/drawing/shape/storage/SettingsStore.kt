/*
 * Gives lazy, app-wide access to one store whose kv is the default MMKV instance.
 */
package app.drawing.shape.storage

import com.tencent.mmkv.MMKV

/**
 * 设置存储，底层使用 MMKV 默认实例。
 */
class SettingsStore internal constructor() {

    /**
     * MMKV has to be initialized before the first getInstance call, because building the store
     * calls defaultMMKV.
     */
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        // Kotlin's default synchronized lazy builds the store once, on the first access, even when
        // several threads call at once.
        private val instance: Lazy<SettingsStore> =
            lazy(SettingsStoreFactory)

        fun getInstance(): SettingsStore {
            return instance.value
        }
    }
}
