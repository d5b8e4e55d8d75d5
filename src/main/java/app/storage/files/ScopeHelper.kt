/*
 * Runs suspend blocks on one lazily created MainScope, so they start on the main dispatcher. Any
 * Throwable from a block, cancellation included, is printed and swallowed.
 */
package app.storage.files

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ScopeHelper {
    private val scope: CoroutineScope by lazy {
        MainScope()
    }

    @JvmStatic
    fun <T> launch(body: suspend () -> T): Job {
        return scope.launch {
            try {
                body()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
