package app.util

import app.util.CoroutineUtils
import lib.async.Job
import lib.lifecycle.ComponentRef
import lib.strings.StringDecoder

fun <T> ComponentRef.launchScope(
    block: suspend () -> T,
): Job = CoroutineUtils.launch(
    StringDecoder.scopeOf(this),
) {
    try {
        block()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}
