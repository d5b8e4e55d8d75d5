package com.toolkit.android.lib.data.cache

import java.util.concurrent.ConcurrentHashMap

/** The app's in-memory cache of values by key, shared by all pages. */
class GlobalCache private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    companion object {
        val instance = GlobalCache()
    }
}
