package app.core.framework.base.data.prefs.repo

import app.prefs.store.KvStore
import io.reactivex.rxjava3.core.Single

/** Stores recorded load times (milliseconds) under their keys in the app's KvStore, off the caller's thread. */
class LoadTimeRepository private constructor() {

    /** Writes the time under the key; emits whether MMKV stored it. */
    fun updateLoadTime(key: String, millis: Long): Single<Boolean> =
        Single.fromCallable { KvStore.store().store.encode(key, millis) }

    companion object {
        private val single by lazy { LoadTimeRepository() }

        @JvmStatic
        fun getInstance(): LoadTimeRepository = single
    }
}
