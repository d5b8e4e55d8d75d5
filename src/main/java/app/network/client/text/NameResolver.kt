package app.network.client.text

import app.data.model2.ItemDetail

/**
 * Reads the path fields of a junk rule row: the path that a rule points at (relative to the
 * external storage root), and whichever of its two path fields is filled.
 */
object NameResolver {

    fun pathOf(item: ItemDetail): String? = item.description

    fun pickNonEmpty(item: ItemDetail): String? =
        if (!item.description.isNullOrEmpty()) item.description else item.language
}
