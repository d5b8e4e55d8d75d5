package app.core.main.helper.item

import app.data.model2.ItemDetail

/** Reads the folder text (its path) of a junk rule row. */
object ItemDetailHelper {

    fun description(item: ItemDetail): String? = item.description
}
