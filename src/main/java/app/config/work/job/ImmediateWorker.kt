package app.config.work.job

import app.config.sync.ConfigSync
import app.network.client.strategy.BaseStrategy

/** Runs once right after start-up: starts the config sync. */
class ImmediateWorker : BaseStrategy() {
    override suspend fun doWork(): Boolean {
        ConfigSync.start()
        return true
    }

    override fun isActive(): Boolean = false
}
