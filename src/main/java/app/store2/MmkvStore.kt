/*
 * Lazily creates one shared instance that wraps the default MMKV store.
 */
package app.store2

import com.tencent.mmkv.MMKV

class MmkvStore {
    companion object {
        @JvmStatic
        private val lazyInstance = lazy { MmkvStore() }

        /**
         * The first read builds the instance, and Kotlin's lazy is synchronized by default.
         */
        val instance by lazyInstance
    }


    private val mmkv: MMKV

    init {
        mmkv = MMKV.defaultMMKV()
    }
}
