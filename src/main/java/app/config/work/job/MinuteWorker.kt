package app.config.work.job

import app.base.util.system.DayClock
import app.config.work.WorkScheduler
import app.network.client.strategy.BaseStrategy
import java.util.Calendar

/** Runs at the start of each minute: updates WorkScheduler's day stamp when the day changes. */
class MinuteWorker : BaseStrategy() {
    override suspend fun doWork(): Boolean {
        val today = DayClock.dayOf(DayClock.now())
        if (WorkScheduler.dayStamp != today) {
            WorkScheduler.dayStamp = today
        }
        return true
    }

    override fun getIntervalMillis(index: Int): Long {
        val second = Calendar.getInstance().get(Calendar.SECOND).coerceIn(0, 59)
        return (60 - second) * 1000L
    }
}
