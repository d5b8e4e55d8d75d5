package app.store

import app.prefs.store.KvStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Numbers that the scene triggers keep by key (last show times, a pending count), in MMKV. The
 * reads and writes run when subscribed; a key with nothing saved reads empty.
 */
object SceneStore {

    class Entry(val key: String, val value: Long)

    fun instance(): SceneStore = this

    fun get(key: String): Maybe<Entry> = Maybe.fromCallable {
        KvStore.instance.store.decodeString(key, null)?.toLongOrNull()?.let { Entry(key, it) }
    }

    fun put(key: String, value: Number): Completable = Completable.fromAction {
        KvStore.instance.store.encode(key, value.toLong().toString())
    }
}
