/*
 * Declares item-detail lookups: every item, or only those matched by lists of ids or names.
 */
package app.data.source

import app.data.model2.ItemDetail

interface ItemDataSource {
    fun getAllItems(): List<ItemDetail>
    fun findItemsByIds(ids: List<String>): List<ItemDetail>
    fun findItemsByNames(names: List<String>): List<ItemDetail>
}
