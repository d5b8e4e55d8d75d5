/*
 * Wraps MMKV's default store, and the shared instance comes from KvStoreFactory through
 * CoroutineUtils.lazy.
 */
package app.store

import com.tencent.mmkv.MMKV
import app.util.CoroutineUtils

class KvStore {
    private val kv: MMKV

    init {
        val key = MMKV.defaultMMKV()
        kv = key
    }

    companion object {
        val instance: KvStore by CoroutineUtils.lazy(KvStoreFactory)
    }
}
