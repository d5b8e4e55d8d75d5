/*
 * Runs each Executor command on the wrapped RxJava Scheduler through scheduleDirect, with no
 * delay.
 */
package app.executor

import java.util.concurrent.Executor

import io.reactivex.rxjava3.core.Scheduler

class DelegatingExecutor(val delegate: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        delegate.scheduleDirect(command)
    }
}
