package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnInvoke(private val continuation: Continuation<Boolean>) : (Int) -> Unit {
    // The passed value is ignored; every invocation resumes with true.
    override fun invoke(it: Int) {
        continuation.resume(true)
    }
}
