/*
 * Passes the result of the view model's sceneTasks call, converted by CheckedCalls.booleanOf, to
 * the fragment's resultCallback.
 */
package app.scenes.task.fragment

import app.security.crypto.StringDecoder as CheckedCalls
import app.media.download.ResultCallback

class ResultCallbackObserver(private val owner: SceneTaskFragment) : ResultCallback<Any> {
    override fun accept(obj: Any?) {
        val result = CheckedCalls.booleanOf(byteArrayOf(), 255, obj as Boolean?)
        owner.resultCallback?.onResult(owner, result)
        // Clearing the field makes the callback fire at most once, because a later accept finds
        // null and does nothing.
        owner.resultCallback = null
    }
}
