package app.config.sync

import app.config.NetworkTypeConsumer
import app.config.work.job.ConditionalWorker
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Config sync of the start-up: once started, each sync runs ConditionalWorker when the network is up;
 * AccountObserver and ReadyObserver ask for a sync when the account or the user's consent becomes ready.
 */
object ConfigSync {
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        if (started.compareAndSet(false, true)) {
            sync()
        }
    }

    @JvmStatic
    fun sync() {
        if (!started.get()) return
        ProxyWorker.scheduleWithConfig(ConditionalWorker::class.java, 0L, NetworkTypeConsumer)
    }
}
