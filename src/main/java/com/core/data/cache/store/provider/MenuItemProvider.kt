package com.core.data.cache.store.provider

/**
 * In-memory store of scanned groups by key; the media-clean host reads the group of its page from it.
 * (No code of this version puts a group into it.)
 */
class MenuItemProvider private constructor() {

    private val items = HashMap<String, Any>()

    fun find(key: String): Any? = items[key]

    companion object {
        val instance: MenuItemProvider by lazy { MenuItemProvider() }
    }
}
