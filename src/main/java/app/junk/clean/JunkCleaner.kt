/*
 * Deletes scanned junk media items and keeps a shared clean-task record up to date. The current
 * task sits in taskQueue. runCleanSuspend sets its volume field to a status code from the
 * cancelled and running flags. cleanInSuspend deletes items on the IO dispatcher, subtracting each
 * deleted item's lastModified value from the section total and from its group's total. It then
 * switches to Main to store status 105 and report the cleaned total and list.
 */
package app.junk.clean

import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import app.security.crypto.StringDecoder as StringCipher
import app.di.component.AppComponentHolder
import app.scan.task.ScanTask
import app.media.download.AudioSettings as CleanTask
import app.media.download.MediaItem
import app.media.download.MenuSection
import app.media.download.ProgressCallback
import app.media.download.ProgressListener
import app.storage.files.StorageHelper
import app.config.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import support.state.ValueHolder
import app.security.crypto.StringDecoder as KeyedByteDecoder

class JunkCleaner(builder: CleanParams) {
    /**
     * A limit left null in the builder becomes 0.
     */
    val limit: Int = builder.limit ?: 0
    val junkFiles: List<ScanTask>? = builder.junkFiles
    val callback: CleanCallback? = builder.callback
    val taskQueue: ValueHolder<CleanTask> = ValueHolder<CleanTask>()

    /**
     * Starts true; runCleanSuspend checks cancelled before running, so cancellation wins even
     * while running is still true.
     */
    val running = AtomicBoolean(true)

    val cancelled = AtomicBoolean(false)

    interface CleanCallback {
        fun onCleaned(size: Long, items: MutableList<MediaItem>?)
    }

    class CleanParams {
        var junkFiles: List<ScanTask>? = null
        var callback: CleanCallback? = null
        var limit: Int? = null

        fun setJunkFiles(junkFiles: List<ScanTask>): CleanParams {
            this.junkFiles = junkFiles
            return this
        }

        fun setLimit(limit: Int): CleanParams {
            this.limit = limit
            return this
        }
    }

    /**
     * 移除垃圾
     */
    private fun delete(item: MediaItem): Boolean {
        // A content URI takes priority: if deleteDocument throws, the result is false and the file
        // path is not tried.
        val contentUri: Uri? = item.contentUri
        if (contentUri != null) {
            try {
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.context.contentResolver,
                    contentUri
                )
                return true
            } catch (ignore: Exception) {
            }
            return false
        }
        return StorageHelper.delete(item.path)
    }

    /**
     * Status codes are stored in volume: 101 started, 102 paused, 103 finished, and 105 is set
     * after cleanInSuspend; each change is pushed back into taskQueue.
     */
    fun CleanTask.onCleanStarted() {
        this.volume = 101
        taskQueue.update(this)

        Log.d(StringCipher.decode(byteArrayOf(), 194), KeyedByteDecoder.decode(byteArrayOf(), 205))
    }

    fun CleanTask.onCleanPaused() {
        this.volume = 102
        taskQueue.update(this)

        Log.d(KeyedByteDecoder.decode(byteArrayOf(), 241), KeyedByteDecoder.decode(byteArrayOf(), 254))
        EventDispatcher.instance.track(StringCipher.decode(byteArrayOf(), 121))
    }

    fun CleanTask.onCleanFinished() {
        this.volume = 103
        taskQueue.update(this)

        Log.d(KeyedByteDecoder.decode(byteArrayOf(), 95), StringCipher.decode(byteArrayOf(), 206))
        EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 156))
    }

    /**
     * Does nothing when taskQueue holds no task.
     */
    suspend fun runCleanSuspend(progressCallback: ProgressCallback<Int, MenuSection?, MenuSection?>?) {
        withContext(Dispatchers.IO) {
            val task = taskQueue.value ?: return@withContext
            if (cancelled.get()) {
                task.onCleanFinished()
            } else if (running.get()) {
                task.onCleanStarted()
            } else {
                task.onCleanPaused()
            }
        }
    }

    /**
     * Items are deleted in list order. Only items whose path matches a child of one of the
     * section's groups are counted and removed from those groups. Deleted files with no matching
     * child are not reported.
     */
    suspend fun cleanInSuspend(
        items: MutableList<MediaItem>,
        listener: ProgressListener<Int, MediaItem>?,
        itemCallback: ((MediaItem) -> Unit)?,
        timeDelay: Long?
    ) {
        var cleanSize: Long = 0
        val cleaned: MutableList<MediaItem> = ArrayList<MediaItem>()

        val task = taskQueue.value
        // 获取当前的清理任务对象
        val section = task?.effect
        // Running junk total for the section, starting from its timestamp, or 0 when there is no
        // section.
        var totalJunk = section?.timestamp ?: 0L

        withContext(Dispatchers.IO) {

            /**
             * 循环删除当前清理子对象下的扫描结果对象
             */
            if (section == null) return@withContext

            if (items.isEmpty()) return@withContext

            val iterator = items.iterator()

            // Example: totalJunk 500 and an item value of 120 give cleanSize +120 and a section
            // timestamp of 380, followed by the item callback and a listener result with code 1.
            fun junkCleaned(item: MediaItem) {
                // 加入删除的清理子对象
                cleanSize += item.lastModified
                cleaned.add(item)

                totalJunk -= item.lastModified
                // 更新垃圾大小
                task?.effect?.timestamp = totalJunk
                itemCallback?.invoke(item)
                listener?.onResult(1, item)
            }

            // One delay before the first item; the break below skips the delay after the last one,
            // so n items get n delays.
            if (timeDelay != null) {
                delay(timeDelay)
            }

            while (iterator.hasNext()) {
                val item = iterator.next()

                if (delete(item)) {
                    // 尝试删除清理的对象
                    val groups = section.items
                    if (groups != null) {
                        for (jGroup in groups) {
                            val jGroupChildren = jGroup.children as? MutableList<MediaItem> ?: continue

                            val jGroupChildrenIterator = jGroupChildren.iterator()

                            while (jGroupChildrenIterator.hasNext()) {
                                val jItem = jGroupChildrenIterator.next()

                                if (jItem.path == item.path) {
                                    Log.d(
                                        StringCipher.decode(byteArrayOf(), 169),
                                        KeyedByteDecoder.decode(byteArrayOf(), 1) + jItem.path
                                    )
                                    // the deleted item is reported once per matching child
                                    junkCleaned(item)

                                    // Keeps the group total in step with the section total reduced
                                    // in junkCleaned.
                                    jGroup.timestamp -= jItem.lastModified

                                    // Removing through the iterator lets the child list shrink
                                    // while it is being walked.
                                    jGroupChildrenIterator.remove()
                                }
                            }

                        }
                    }
                }

                if (!iterator.hasNext()) {
                    break
                }

                if (timeDelay != null) {
                    delay(timeDelay)
                }
            }
        }

        // Listener and callback are invoked on the main dispatcher, after all IO work has
        // finished.
        withContext(Dispatchers.Main) {
            Log.d(StringCipher.decode(byteArrayOf(), 216), StringCipher.decode(byteArrayOf(), 13))
            task?.volume = 105
            // Reassigning the holder publishes the task with status 105.
            taskQueue.value = task!!

            listener?.onResult(105, null)

            callback?.onCleaned(cleanSize, cleaned)
        }
    }

    companion object {
        const val DEFAULT_STATUS: Int = 0

        init {
            // Runs once, when the companion is first initialized; the decoded value is not kept.
            KeyedByteDecoder.decode(byteArrayOf(), 251)
        }
    }
}
