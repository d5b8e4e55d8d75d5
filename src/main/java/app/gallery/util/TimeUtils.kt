/*
 * Counts whole days elapsed since a millisecond timestamp.
 */
package app.gallery.util

import kotlin.math.ceil

object TimeUtils {


     fun daysSince(timestamp: Long?): Int {
        if (timestamp == null) return 0
        val millisInDay = 24 * 60 * 60 * 1000
        val currentTime = System.currentTimeMillis()
        // Rounds up, so 36 hours ago gives 2 and one millisecond ago gives 1. A future timestamp
        // gives zero or less.
        return ceil((currentTime - timestamp).toDouble() / millisInDay.toFloat()).toInt()
    }
}
