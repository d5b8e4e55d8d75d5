package app.network.client.strategy

import java.util.concurrent.TimeUnit

/**
 * A [Strategy] whose run is [doWork]; after a success it waits [getIntervalMillis], after a failure
 * [getRetryDelayMillis].
 */
abstract class BaseStrategy : Strategy() {

    abstract suspend fun doWork(): Boolean

    override suspend fun check(): Boolean = doWork()

    open fun getIntervalMillis(index: Int): Long = TimeUnit.HOURS.toMillis(1)

    open fun getRetryDelayMillis(attempt: Int): Long = getIntervalMillis(attempt)

    override fun computeDelay(index: Int): Long =
        if (isEnabled) getIntervalMillis(index) else getRetryDelayMillis(index)
}
