package app.ui.widget.pager.registry

/**
 * Registry of deep-link paths: start-up registers each short link path with the in-app route that it
 * opens, and the deep-link entry resolves an incoming path to its route (empty when none is registered).
 */
class ResourceRegistry {

    private val routes = HashMap<String, String>()

    fun register(path: String, route: String) {
        routes[path] = route
    }

    fun resolve(path: String, query: String?, callback: (String) -> Unit) {
        callback(routes[path] ?: "")
    }

    companion object {
        private val lazyInstance = lazy { ResourceRegistry() }

        fun getInstance(): ResourceRegistry = lazyInstance.value
    }
}
