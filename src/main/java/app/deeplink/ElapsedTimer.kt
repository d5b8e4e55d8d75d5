package app.deeplink

import android.os.SystemClock
import kotlin.math.abs

class ElapsedTimer {

    @JvmField
    var startTime: Long = 0

    fun start(): Long {
        startTime = SystemClock.elapsedRealtime()
        return startTime
    }

    // Returns -1 while the timer has not been started.
    fun elapsed(): Long {
        if (startTime == 0L) {
            return -1L
        }

        val endTime = SystemClock.elapsedRealtime()
        return abs(startTime - endTime)
    }

    // Restarts the timer and returns the time passed once it exceeds the threshold; otherwise -1.
    fun throttle(threshold: Long): Long {
        val elapsed = elapsed()

        if (elapsed == -1L || elapsed > threshold) {
            val previous = elapsed.coerceAtLeast(0L)
            start()
            return previous
        }

        return -1L
    }
}
