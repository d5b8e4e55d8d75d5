package async.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

// The application-wide coroutine scope that background config jobs are launched in.
object AppScope {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val instance: CoroutineScope get() = GlobalScope
}
