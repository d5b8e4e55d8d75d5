package app.scenes.lock.help

/** Holds the outside-app pages' shared state: when the user last closed one of them for good. */
class ScenesHolder {
    var lastLaunchTime: Long = 0L

    companion object {
        private val holder by lazy { ScenesHolder() }

        fun getInstance(): ScenesHolder = holder

        // the listeners that the popup's job manager registers (each once)
        val pendingListeners = java.util.concurrent.CopyOnWriteArrayList<Any>()
    }
}
