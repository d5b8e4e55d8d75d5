/*
 * Pairs an optional list of descriptors with a flag for whether more remain.
 */
package app.model

data class ItemsState(
    val items: List<Descriptor>?,
    val hasMore: Boolean
)
