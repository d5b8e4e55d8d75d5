package app.storage

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** The downloader's key-value store (an earlier download's DownloadManager id under its key), on MMKV. */
class DownloadStore {

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    fun put(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun get(key: String): String = mmkv.decodeString(key, "") ?: ""

    /** Reads on subscription, as the callers subscribe to the value. */
    fun async(): Async = Async()

    inner class Async {
        fun get(key: String): Single<String> = Single.fromCallable { this@DownloadStore.get(key) }
    }
}

val downloadStore: DownloadStore by lazy { DownloadStore() }

/** A store key made of its parts. */
fun joinKey(vararg parts: String): String = parts.joinToString("_")
