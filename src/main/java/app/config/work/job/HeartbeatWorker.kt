package app.config.work.job

import app.base.util.system.DayClock
import app.config.work.WorkScheduler
import app.network.client.strategy.BaseStrategy

/** Runs every WorkScheduler period while the app lives: keeps WorkScheduler's day stamp current. */
class HeartbeatWorker : BaseStrategy() {
    override suspend fun doWork(): Boolean {
        WorkScheduler.dayStamp = DayClock.dayOf(DayClock.now())
        return true
    }

    override fun getIntervalMillis(index: Int): Long = WorkScheduler.periodMillis()
}
