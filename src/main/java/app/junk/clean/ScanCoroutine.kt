/*
 * Runs a series of junk-scan tasks on the IO dispatcher and reports progress through the executor.
 * invoke builds one CleanTask and one MenuSection, then gives each queued ScanTask a ScanCollector
 * that adds every emitted MenuItem to the section and sums its timestamp. The executor's running
 * flag gates both the loop and the collector. Its cancelled flag is raised before each task and
 * cleared only after the loop ends.
 */
package app.junk.clean

import android.util.Log
import app.config.EventDispatcher
import app.scan.task.ScanTask
import app.media.download.AudioSettings as CleanTask
import app.media.download.MenuItem
import app.media.download.MenuSection
import app.security.crypto.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as oo0o0000
import io.reactivex.rxjava3.functions.Consumer as O00O0O00_2
import app.security.crypto.StringDecoder as KeyedStringDecoder

class ScanCoroutine(
    private val executor: JunkCleaner,
) {

    /**
     * Suspends the caller until the whole scan has run on the IO dispatcher.
     */
    suspend operator fun invoke() {
        withContext(oo0o0000.IO) {
            ScanItemsCoroutine()()
        }
    }

    private inner class ScanItemsCoroutine {

        suspend operator fun invoke() {
            executor.running.set(true)
            // One CleanTask carries progress for the whole run, and it is pushed to taskQueue
            // before any task starts.
            val activity = CleanTask().apply {
                volume = 100
                executor.taskQueue.update(this)
                Log.d(ByteStringDecoder.getString(byteArrayOf(), 109), ByteStringDecoder.getString(byteArrayOf(), 203))
                EventDispatcher.navigate(ByteStringDecoder.getString(byteArrayOf(), 201))
            }
            val section = MenuSection(
                timestamp = 0L,
                items = ArrayList()
            )
            activity.effect = section
            val clearQueue = executor.junkFiles
            // A null or empty queue ends the run as paused, so onCleanFinished is not called and
            // cancelled keeps its value.
            if (clearQueue.isNullOrEmpty()) {
                Log.d(ByteStringDecoder.getString(byteArrayOf(), 3), ByteStringDecoder.getString(byteArrayOf(), 152))
                with(executor) { activity.onCleanPaused() }
                return
            }
            // the flag is still set by a scan that has not finished yet
            if (executor.cancelled.get()) {
                with(executor) { activity.onCleanPaused() }
                Log.d(ByteStringDecoder.getString(byteArrayOf(), 58), KeyedStringDecoder.decode(byteArrayOf(), 76))
                return
            }
            for (task in clearQueue) {
                // Once running is false, the remaining tasks are skipped one by one instead of
                // leaving the loop, so onCleanFinished still runs afterwards.
                if (!executor.running.get()) continue
                executor.cancelled.set(true)
                val result = task.execute(
                    ScanCollector(
                        scanTask = task,
                        section = section,
                        cleanTask = activity
                    )
                )
                if (!executor.running.get()) continue
                // A false result skips both the started callback and the 100 ms pause for that
                // task.
                if (!result) continue
                with(executor) { activity.onCleanStarted() }
                delay(100L)
            }
            with(executor) { activity.onCleanFinished() }
            executor.cancelled.set(false)
        }

        private inner class ScanCollector(
            private val scanTask: ScanTask,
            private val section: MenuSection,
            private val cleanTask: CleanTask
        ) : O00O0O00_2<MenuItem> {
            /**
             * Called once per emitted item. With two items of timestamps 5 and 7,
             * section.timestamp grows from 0 to 12. If running was cleared meanwhile, the task is
             * released and the finished callback fires from here.
             */
            override fun accept(t: MenuItem) {
                (section.items as? MutableList<MenuItem>)?.add(t)
                section.timestamp += t.timestamp
                if (!executor.running.get()) {
                    scanTask.release()
                    with(executor) { cleanTask.onCleanFinished() }
                } else {
                    with(executor) { cleanTask.onCleanStarted() }
                }
            }
        }
    }
}
