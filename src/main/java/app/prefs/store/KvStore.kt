package app.prefs.store

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

class KvStore private constructor() {

    val store: MMKV

    init {
        val defaultMMKV = MMKV.defaultMMKV()
        store = defaultMMKV
    }

    /** Reads a long off the caller's thread, as AppBootstrap's timestamp read wants it. */
    fun getLong(key: String, default: Long): Single<Long> = Single.fromCallable { store.decodeLong(key, default) }

    companion object {

        val instance: KvStore by lazy { KvStore() }

        fun store(): KvStore = instance

        /** Joins the parts of a stored key. */
        fun key(vararg parts: String): String = parts.joinToString("")
    }
}
