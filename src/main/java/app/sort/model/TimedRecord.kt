/*
 * Holds two Long times, a nullable TabSettings list and a flag, all defaulted.
 */
package app.sort.model

data class TimedRecord(
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var items: MutableList<TabSettings>? = null,
    var enabled: Boolean = false,
)
