/*
 * Holds a nullable summary record for an item, every field with a default.
 */
package app.data.model2

data class ItemSummary(
    val createdAt: Long? = 0,
    val count: Int? = 0,
    val label: String? = "",
    val note: String? = ""
)
