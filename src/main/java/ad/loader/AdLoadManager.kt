/*
 * Routes ad tasks to one shared loader per manager key. enqueue marks a task LOAD_START, adds it
 * to the pending queue and calls drain. drain takes tasks one at a time, marks any task an
 * interceptor claims as LOAD_FAILED, and hands the rest to the task's AdLoader. getLoader and
 * drain lock the same monitor, so loader creation and draining never overlap.
 */
package ad.loader

import app.ad.loader.task.AdTask
import app.ad.queue.ObjectQueue
import app.config.pipeline.AdSourceName
import app.config.pipeline.PipelineConfig
import app.base.core.util.log.log
import app.security.crypto.StringDecoder
import app.security.guard.EncodedCheck
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdLoadManager private constructor() {

    companion object {
        private val instance = lazy { AdLoadManager() }
        fun getInstance() = instance.value

        init {
            // Decoder call made at class load; its result is not used.
            StringDecoder.decode(byteArrayOf(), 147)
        }
    }

    private val pendingQueue = ObjectQueue<AdTask>()
    private val loaders = ConcurrentHashMap<String, AdLoader>()
    var isRunning = AtomicBoolean(false)

    fun enqueue(task: AdTask) {
        task.onAdStatus(AdStatus.LOAD_START)
        pendingQueue.queue.add(task)
        drain()
    }

    @Synchronized
    fun drain() {

        // The monitor is reentrant, so if a load call enqueues again on the same thread, this
        // check returns at once and the outer loop polls the new task.
        if (isRunning.get()) {
            return
        }

        isRunning.set(true)
        while (true) {

            // The loop runs until the queue is empty, including tasks added while it runs.
            val task = pendingQueue.queue.poll() ?: break

            if (!passesFilters(task)) {
                task.onAdStatus(AdStatus.LOAD_FAILED)
                continue
            }

            // A null loader, for an empty key, means the task is not queued anywhere.
            getLoader(task)?.apply {
                taskQueue.queue.add(task)
                load(false)
            }
        }
        isRunning.set(false)
    }

    fun getLoader(task: AdTask): AdLoader? {
        val key = task.getManager().value
        if (key.isEmpty()) {
            return null
        }

        return synchronized(this) {
            // getOrPut creates a loader only for a new key, so every task with the same key
            // reaches the same AdLoader and its taskQueue.
            loaders.getOrPut(key) { AdLoader(key) }
        }
    }

    // A task passes only when no interceptor claims it.
    fun passesFilters(task: AdTask): Boolean {
        // none stops at the first interceptor that returns true, so later ones are not asked, and
        // an empty interceptor list lets every task pass.
        return PipelineConfig.getInstance().interceptors.none {
            it.apply(task.getManager()).also { intercepted ->

                if (EncodedCheck.matches(byteArrayOf(), 143, intercepted)) {
                    AdSourceName.log(
                        StringDecoder.decode(byteArrayOf(), 124),
                        StringDecoder.decode(byteArrayOf(), 108) + task.getManager() + "]"
                    )
                }
            }
        }
    }
}
