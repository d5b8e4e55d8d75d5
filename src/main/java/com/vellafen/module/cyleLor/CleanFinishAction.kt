/*
 * Last runner step: hides the fragment's loading view and resumes at once with true, so execute
 * returns without waiting.
 */
package com.vellafen.module.cyleLor

import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CleanFinishAction (     private val messageFragment: VideoCleanFragment) : StepRunner.Step() {
    override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
        val next = StepRunner.StepContinuation(continuation)
        messageFragment.hideLoading()
        next.resume(true)
    }
}
