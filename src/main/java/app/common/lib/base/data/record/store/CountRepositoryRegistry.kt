/*
 * Stores each key's ShowRecord as Gson JSON under that same key in the key-value store. Every
 * write reads the record, or starts a new one, changes it and writes the whole record back. The Rx
 * getters and setters do this work only when subscribed, and getInt and putInt block on them.
 */
package app.common.lib.base.data.record.store

import app.common.lib.base.data.record.ShowRecord
import app.prefs.store.KvStore
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The scenes' show counts and times, one [ShowRecord] per key, kept in MMKV. Setting a count
 * stamps the record with the current time; the reads and writes run when subscribed.
 */
object CountRepositoryRegistry {

    private val gson = Gson()

    fun instance(): CountRepositoryRegistry = this

    private fun read(key: String): ShowRecord? =
        KvStore.instance.store.decodeString(key, null)?.let { gson.fromJson(it, ShowRecord::class.java) }

    private fun update(key: String, change: (ShowRecord) -> Unit) {
        // A key never written starts from a fresh record with count and times at 0, so a first
        // setTime leaves the count at 0.
        val record = read(key) ?: ShowRecord(key)
        change(record)
        KvStore.instance.store.encode(key, gson.toJson(record))
    }

    fun getStatusLog(key: String): Maybe<ShowRecord> = Maybe.fromCallable { read(key) }

    fun getCount(key: String, default: Int): Single<Int> = Single.fromCallable { read(key)?.count ?: default }

    fun setCount(key: String, value: Int): Completable = Completable.fromAction {
        update(key) {
            val now = System.currentTimeMillis()
            it.count = value
            it.countUpdateTime = now
            it.previousTime = now
        }
    }

    fun getTime(key: String, default: Long): Single<Long> = Single.fromCallable { read(key)?.previousTime ?: default }

    fun setTime(key: String, time: Long): Completable = Completable.fromAction { update(key) { it.previousTime = time } }

    /**
     * Blocks the calling thread until the read finishes; a key with no stored record gives
     * default.
     */
    fun getInt(key: String, default: Int): Int = getCount(key, default).blockingGet()

    fun putInt(key: String, value: Int) {
        setCount(key, value).blockingAwait()
    }
}
