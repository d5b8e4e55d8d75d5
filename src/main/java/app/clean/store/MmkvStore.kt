/*
 * Lazily creates one shared holder, thread-safe through lazy, exposing the default MMKV instance.
 */
package app.clean.store

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    companion object {
        private val instance = lazy { MmkvStore() }
        fun getInstance() = instance.value
    }
    val kv: MMKV = MMKV.defaultMMKV()
}
