/*
 * Wraps one label string; equality compares that text alone.
 */
package ad.card.model

data class AdLabel(
    val text: String
)
