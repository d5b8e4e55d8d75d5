package app.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Scopes for work that outlives a page (the network state's loads). */
object CoroutineSupport {
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
