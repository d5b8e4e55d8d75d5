package app.base.kit.ui.page.store

import java.util.concurrent.ConcurrentHashMap

/** Values that pages hand each other while the process lives (the plaque page reads its close-on-exit flag here; the junk detail page reads the junk scan's results here and leaves the files to clean for scene 10). */
class MemoryStore private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any) {
        values[key] = value
    }

    companion object {
        val instance: MemoryStore by lazy { MemoryStore() }
    }
}
