package app.base.kit.ui.page.store

import java.util.concurrent.ConcurrentHashMap

/** Values that pages hand each other while the process lives (the plaque page reads its close-on-exit flag here). */
class MemoryStore private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    companion object {
        val instance: MemoryStore by lazy { MemoryStore() }
    }
}
