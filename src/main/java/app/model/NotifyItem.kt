/*
 * Holds an item's numeric id, title, content text and float weight.
 */
package app.model

data class NotifyItem(val itemId: Int, val title: String, val content: String, val weight: Float)
