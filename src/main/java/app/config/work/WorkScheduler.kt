package app.config.work

import java.util.concurrent.TimeUnit

/** Timing of the periodic start-up workers: the day they last ran, their first delay and their period (seconds). */
object WorkScheduler {
    @JvmField
    var dayStamp: Int = 0

    @JvmField
    var firstDelay: Long = 0L

    @JvmField
    var period: Long = 0L

    @JvmStatic
    fun setFirstDelay(seconds: Long) {
        firstDelay = seconds
    }

    @JvmStatic
    fun setPeriod(seconds: Long) {
        period = seconds
    }

    /** The period in milliseconds. */
    @JvmStatic
    fun periodMillis(): Long = TimeUnit.SECONDS.toMillis(period)
}
