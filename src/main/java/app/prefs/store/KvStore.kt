package app.prefs.store

import com.tencent.mmkv.MMKV

class KvStore private constructor() {

    val store: MMKV

    init {
        val defaultMMKV = MMKV.defaultMMKV()
        store = defaultMMKV
    }

    companion object {

        val instance: KvStore by lazy { KvStore() }
    }
}
