package app.registry.entry

/**
 * Represents an item within the registry, specifying its type and the provider for its enabled status.
 *
 * @property type The type identifier of the item in the registry.
 * @property enabled Supplier of the item's enabled state.
 */
data class ItemEntry(
    val type: Int,
    val enabled: () -> Boolean
)
