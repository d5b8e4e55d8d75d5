package app.scenes.task.fragment

import com.support.calls.guard.impl.CheckedCalls
import app.media.download.ResultCallback

class ResultCallbackObserver(private val owner: SceneTaskFragment) : ResultCallback<Any> {
    override fun accept(obj: Any?) {
        val result = CheckedCalls.booleanOf(byteArrayOf(), 255, obj as Boolean?)
        owner.resultCallback?.onResult(owner, result)
        owner.resultCallback = null
    }
}
