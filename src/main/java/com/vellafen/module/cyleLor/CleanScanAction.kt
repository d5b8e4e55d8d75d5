/*
 * Runner step that, on the IO dispatcher, hands each item's path to a new VideoFileInserter with
 * the application context, waits two seconds, then resumes execute with true.
 */
package com.vellafen.module.cyleLor

import app.media.store.VideoFileInserter
import app.context.AppContext
import app.media.download.MediaItem
import androidx.lifecycle.lifecycleScope
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CleanScanAction(
    private val messageFragment: VideoCleanFragment,
    private val items:  List<MediaItem>
) : StepRunner.Step() {

    override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
        val next = StepRunner.StepContinuation(continuation)
        messageFragment.lifecycleScope.launch(Dispatchers.IO) {
            items.forEach{it ->

                VideoFileInserter().insertVideoFile(AppContext.getContext(), it.path!!)

            }
            // The pause starts only after every insert has returned.
            delay(2000)
            next.resume(true)
        }
    }
}
