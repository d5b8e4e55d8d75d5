/*
 * Removes media records one at a time from a shared queue. removeAll turns media items that have
 * an owner into tasks, and removeNext takes one, stores it as currentTask and passes it to
 * removeTask. When that task reports its result, removeNext starts the next one. removeTask runs a
 * MediaRemover through a new TaskQueue. On status ordinal 1 it leaves a resume hook on the task,
 * which onActivityResult (request code 100) later calls to retry the removal or report failure.
 * onActivityResult therefore depends on removeNext having set currentTask first.
 */
package app.gallery.remove

import android.content.Context
import app.main.core.common.logging.Logger
import app.model.tag.TagRecord
import app.gallery.recycle.TaskQueue
import app.gallery.job.recycled.JobParams
import app.gallery.job.recycled.MediaRemover
import app.gallery.recycle.Job
import app.media.download.MediaItem
import app.media.download.ResultCallback
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringSupport
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import app.security.crypto.StringDecoder as StringCipher
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

class GalleryRemoveManager {
    /**
     * Tasks waiting to run, in FIFO order; duplicates are accepted because this is a queue, not a
     * set.
     */
    @JvmField
    val pendingTasks = LinkedBlockingQueue<RemoveTask>()

    /**
     * The task most recently taken by removeNext; onActivityResult resumes this one.
     */
    @JvmField
    var currentTask: RemoveTask? = null

    /**
     * One removal request; two tasks count as equal when their media ids match.
     */
    class RemoveTask(@JvmField val media: TagRecord) {
        /**
         * Stays null until the removal reports status ordinal 1; onActivityResult then calls it
         * with the user's answer.
         */
        @JvmField
        var onResult: ((Boolean) -> Unit)? = null

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), 157)).append(media)
                .append(StringDecoder.decode(byteArrayOf(), 118)).append(onResult)
            return StringSupport.finishString(byteArrayOf(), 122, builder)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other != null && RemoveTask::class.java == other.javaClass) {
                val task = other as RemoveTask
                return media.id == task.media.id
            } else {
                return false
            }
        }

        /**
         * Hashes the same id that equals compares, keeping the two consistent.
         */
        override fun hashCode(): Int {
            return Objects.hash(media.id)
        }
    }

    /**
     * Reports its outcome only through callback. Ordinal 0 gives true, and ordinal 1 defers the
     * answer until onResult is called. Any other status calls nothing.
     */
    fun removeTask(context: Context, task: RemoveTask, callback: ResultCallback<Boolean>) {
        Logger.logDebug(
            StringCipher.decode(byteArrayOf(), 89),
            StringDecoder.decode(byteArrayOf(), 175) + task.media.id
        )
        val media = task.media
        // A fresh queue is built on every call, including retries.
        val queue = TaskQueue()
        val params = JobParams(
            media,
            context, { status: RemoveStatus ->
                when (status.ordinal) {
                    // the removal waits for the user's answer; onActivityResult resumes it
                    1 -> {
                        Logger.logDebug(
                            StringDecoder.decode(byteArrayOf(), 126),
                            StringDecoder.decode(byteArrayOf(), 89)
                        )
                        // Captures context and callback so that a later grant can run the whole
                        // removal again.
                        task.onResult = { result: Boolean ->
                            Logger.logDebug(
                                StringDecoder.decode(byteArrayOf(), 97),
                                StringCipher.decode(byteArrayOf(), 236) + task.media.id +
                                    StringCipher.decode(byteArrayOf(), 220) + result
                            )
                            if (result) {
                                // Starts over with a new job, which may report status 1 again.
                                removeTask(context, task, callback)
                            } else {
                                callback.accept(false)
                            }
                        }
                    }

                    0 -> {
                        Logger.logDebug(
                            StringDecoder.decode(byteArrayOf(), 2),
                            StringCipher.decode(byteArrayOf(), 234)
                        )
                        callback.accept(true)
                    }
                }
            }
        )
        // The remover gets the params' context and status listener, so its status reports reach
        // the listener above.
        val job = Job.Holder(params.scope)
        val remover = MediaRemover(job, params.context, params.callback)
        queue.enqueue(remover)
    }

    /**
     * Items whose owner is null are skipped. If none are left, removeNext finds the queue empty
     * and callback is never called.
     */
    fun removeAll(context: Context, media: MutableList<MediaItem>, callback: ResultCallback<TagRecord>) {
        for (m in media) {
            val item = m.owner
            if (item != null) {
                val task = RemoveTask(item)
                pendingTasks.add(task)
            }
        }
        removeNext(context, callback)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Other request codes are ignored.
        if (requestCode == 100) {
            // -1 is Activity.RESULT_OK
            if (resultCode == -1) {
                Logger.logDebug(
                    StringCipher.decode(byteArrayOf(), 66),
                    StringCipher.decode(byteArrayOf(), 83) + currentTask?.media?.id
                )
                // The safe call yields null when there is no current task or it has no onResult,
                // which is the case logged here.
                if (currentTask?.onResult?.invoke(true) == null) {
                    Logger.logDebug(
                        StringCipher.decode(byteArrayOf(), 41),
                        StringDecoder.decode(byteArrayOf(), 0)
                    )
                }
            } else {
                Logger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 216),
                    StringDecoder.decode(byteArrayOf(), 247) + currentTask?.media?.id
                )
                // Same check for a refused request, which makes the task report false.
                if (currentTask?.onResult?.invoke(false) == null) {
                    Logger.logDebug(
                        StringCipher.decode(byteArrayOf(), 12),
                        StringDecoder.decode(byteArrayOf(), 137)
                    )
                }
            }
        }
    }

    /**
     * Handles one task at a time and calls callback once per task, with the media or null; no
     * extra signal marks the end of the queue.
     */
    fun removeNext(context: Context, callback: ResultCallback<TagRecord>) {
        Logger.logDebug(
            StringCipher.decode(byteArrayOf(), 232),
            StringDecoder.decode(byteArrayOf(), 249) + pendingTasks.size
        )
        if (!pendingTasks.isEmpty()) {
            // poll gives null if the queue was emptied after the isEmpty check.
            val task = pendingTasks.poll()
            if (task != null) {
                Logger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 162),
                    StringDecoder.decode(byteArrayOf(), 230) + task.media.id
                )
                currentTask = task
                pendingTasks.remove(task)
                removeTask(
                    context, task,
                    ResultCallback<Boolean> { result ->
                        Logger.logDebug(
                            StringDecoder.decode(byteArrayOf(), 44),
                            StringCipher.decode(byteArrayOf(), 144) + task.media.id +
                                StringCipher.decode(byteArrayOf(), 194) + result
                        )
                        // Decides whether the caller receives the task's media or null.
                        if (StringSupport.isTrue(byteArrayOf(), 38, result)) {
                            callback.accept(task.media)
                        } else {
                            callback.accept(null)
                        }
                        // Moves on to the next task only after this result, keeping the removals
                        // sequential.
                        removeNext(context, callback)
                    }
                )
            }
        }
    }

    companion object {
        const val IDLE_STATE = 0

        /**
         * Runs once when the companion is first initialized; the decoded value is not kept.
         */
        init {
            StringCipher.decode(byteArrayOf(), 19)
        }
    }
}
