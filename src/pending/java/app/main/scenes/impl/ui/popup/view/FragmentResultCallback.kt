package app.main.scenes.impl.ui.popup.view

import androidx.fragment.app.Fragment
import app.media.download.ProgressListener
import kotlin.coroutines.Continuation

class FragmentResultCallback<T,O>(private val continuation: Continuation<Boolean>): ProgressListener {

    @Suppress("UNCHECKED_CAST")
    override fun onResult(target: Any?, result: Any?) {
        val callObject = target as Fragment?
        val tag= result as Boolean?
        (continuation as Continuation<Boolean?>).resumeWith(Result.success(tag))
    }
}
