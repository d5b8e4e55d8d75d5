/*
 * First step of the click flow. It logs a decoded event name, then on the IO dispatcher wraps each
 * selected item and enqueues one expired-item job for it. Once the loop ends, it resumes the step
 * with true so the runner moves on to the dismiss step.
 */
package com.vellafen.gallery

import androidx.lifecycle.lifecycleScope
import app.security.crypto.StringDecoder as ByteTextDecoder
import app.gallery.data.entity.MediaItem
import app.gallery.recycle.Job
import app.gallery.recycle.TaskQueue
import app.gallery.job.recycled.ExpiredItemJob
import app.gallery.job.recycled.ItemHolder
import app.drawing.shape.storage.EventReporter
import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecycledLoadTask(
    val outer: RecycledActivityClickListener,
    val recItems : List<MediaItem>
): StepRunner.StepTask()
{
    @Override
    override suspend fun invoke(): Any {
        return suspendCoroutine {continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                EventReporter.logEvent(ByteTextDecoder.decode(byteArrayOf(), 121))
                // Queue the jobs off the main thread, then let the runner go on
                outer.target.lifecycleScope.launch(Dispatchers.IO) {
                    // An empty list enqueues nothing and the step resumes at once. A new TaskQueue
                    // is built for each item, so three items give three enqueue calls on three
                    // separate queue objects.
                    for (recyledItem in recItems) {
                        val recDbItem = ItemHolder(recyledItem);
                        TaskQueue().enqueue(ExpiredItemJob(Job.Holder(recDbItem.item)))
                    }
                    // The resume follows the last enqueue call, and true becomes the value invoke
                    // hands back to the runner.
                    stepContinuation.resume( true);
                }

        };
    }
}
