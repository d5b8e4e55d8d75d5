/*
 * Fetches items by id through one lazily created shared manager, then has the sanitizer edit their
 * text fields in place before returning that same list.
 */
package app.net.dispatch

import app.data.model2.ItemDetail

class RequestManager {
    val store = RequestSanitizer()

    companion object {
        // Kotlin's default lazy is synchronized, so every getInstance call gets the one manager
        // created on first access.
        val databaseLazy = lazy {
            RequestManager()
        }

        fun getInstance(): RequestManager {
            return databaseLazy.value
        }
    }

    fun getItemData(strUpperCase: List<String>): List<ItemDetail> {
        val database = store.lazyDatabase.value
        val items = database.findItemsByIds(strUpperCase)
        store.sanitize(items)
        return items
    }

}
