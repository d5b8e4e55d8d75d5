/*
 * Runner step that shows a loading message on the main thread, waits one second, then resumes the
 * suspended execute with true.
 */
package com.vellafen.module.cyleLor

import com.dn.vi.app.base.helper.StepRunner
import app.security.crypto.Base64Decryptor
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CleanDelayAction (     private val messageFragment: VideoCleanFragment) : StepRunner.Step() {
    /**
     * execute stays suspended until the coroutine launched below calls next.resume, so the runner
     * waits out the one-second delay.
     */
    override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
        val next = StepRunner.StepContinuation(continuation)
        messageFragment.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                messageFragment.showLoading(
                    Base64Decryptor.decryptBase64(byteArrayOf(),  136)
                )
            }
            delay(1000)
            next.resume(true)
        }
    }
}
