package app.base.util.system

import java.util.TimeZone

/** The clock for day stamps: the current time and the local day number of a time. */
object DayClock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun dayOf(millis: Long): Int {
        val local = millis + TimeZone.getDefault().getOffset(millis)
        return (local / 86_400_000L).toInt()
    }
}
