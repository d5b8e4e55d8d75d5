package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of the splash ad page's timeout: the main thread, where its views are. */
object DispatcherHolder {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}
