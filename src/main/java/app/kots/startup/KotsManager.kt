package app.kots.startup

import java.util.concurrent.atomic.AtomicBoolean

/** Marks that the scenes start hook has run. */
class KotsManager private constructor() {
    val started: AtomicBoolean = AtomicBoolean(false)

    companion object {
        val instance = lazy {
            KotsManager()
        }
    }
}
