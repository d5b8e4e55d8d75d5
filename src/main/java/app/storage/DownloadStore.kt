package app.storage

import app.lifecycle.init.MmkvStore
import io.reactivex.rxjava3.core.Single

/** The downloader's key-value store (an earlier download's DownloadManager id under its key), on MMKV. */
class DownloadStore {

    fun put(key: String, value: String) {
        MmkvStore.instance.kv.encode(key, value)
    }

    fun get(key: String): String = MmkvStore.instance.kv.decodeString(key, "") ?: ""

    /** Reads on subscription, as the callers subscribe to the value. */
    fun async(): Async = Async()

    inner class Async {
        fun get(key: String): Single<String> = Single.fromCallable { this@DownloadStore.get(key) }
    }
}

val downloadStore: DownloadStore by lazy { DownloadStore() }

/** A store key made of its parts. */
fun joinKey(vararg parts: String): String = parts.joinToString("_")
