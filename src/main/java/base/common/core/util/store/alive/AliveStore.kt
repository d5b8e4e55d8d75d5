package base.common.core.util.store.alive

import app.storage.files.PrefsHelper

/**
 * The daily keep-alive count of [com.tz.gg.appproxy.wk.AppAliveWork]: under one key, the count and
 * the time it was last saved.
 */
object AliveStore {

    class Record(val count: Int, val timestamp: Long)

    /** The record saved under [key], or null when none was saved. */
    fun getRecord(key: String): Record? {
        val parts = PrefsHelper.getString(key).split(':')
        if (parts.size != 2) return null
        val count = parts[0].toIntOrNull() ?: return null
        val timestamp = parts[1].toLongOrNull() ?: return null
        return Record(count, timestamp)
    }

    /** Saves [count] under [key], stamped with the current time. */
    fun saveCount(key: String, count: Int) {
        PrefsHelper.put(key, "$count:${System.currentTimeMillis()}")
    }
}
