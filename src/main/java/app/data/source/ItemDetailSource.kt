/*
 * Declares a lookup returning one summary for an item id given as text.
 */
package app.data.source

import app.data.model2.ItemSummary

interface ItemDetailSource {
    fun findDetail(itemId: String): ItemSummary
}
