package app.registry

import app.registry.entry.ItemEntry

class ItemRegistry {

    // Registered entries, keyed by their type
    val entries: MutableMap<Int, ItemEntry> by lazy {
        mutableMapOf()
    }

    /**
     * Registers an entry in the registry, keyed by its type.
     *
     * @param entry The `ItemEntry` to be registered.
     */
    fun register(entry: ItemEntry) {
        entries[entry.type] = entry
    }

    companion object {
        // Singleton instance of the registry
        @get:JvmName("instanceValue")
        val instance: ItemRegistry by lazy { ItemRegistry() }

        // callers ask for the registry as getInstance()
        fun getInstance(): ItemRegistry = instance
    }
}
