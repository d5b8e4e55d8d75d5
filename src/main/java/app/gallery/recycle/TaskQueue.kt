/*
 * Runs jobs synchronously on the calling thread, draining the queue whenever an idle enqueue finds
 * it empty.
 */
package app.gallery.recycle

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class TaskQueue {
    companion object {

    }

    var queue: Queue<Job>? = LinkedBlockingDeque<Job>()

    private var running = true

    // 队列空闲时立即依次执行所有任务，否则只入队等待
    fun enqueue(job: Job) {
        if (queue?.isEmpty() == true && running) {
            queue?.offer(job)
            running = false
            // The loop ends only when poll returns null; jobs enqueued meanwhile are picked up
            // here.
            while (queue?.poll()?.execute() != null) {
            }
            running = true

        } else {
            queue?.offer(job)
        }
    }
}
