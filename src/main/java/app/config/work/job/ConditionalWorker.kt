package app.config.work.job

import app.config.sync.ConfigSync
import app.network.client.strategy.BaseStrategy

/** Runs when the network is up (scheduled with NetworkTypeConsumer): one config sync, then stops. */
class ConditionalWorker : BaseStrategy() {
    override suspend fun doWork(): Boolean {
        ConfigSync.start()
        return true
    }

    override fun isActive(): Boolean = false
}
