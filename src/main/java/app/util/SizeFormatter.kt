package app.util

import java.util.Locale

/**
 * Byte-size text for labels: the number part ("12.3") and the unit part ("MB") of a size in bytes,
 * which the callers put side by side (often in separate views).
 */
object SizeFormatter {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun unitIndex(size: Long): Int {
        var value = size.toDouble()
        var index = 0
        while (value >= 1024 && index < UNITS.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    /** The number part of [size] bytes in its unit, one decimal place above bytes. */
    @JvmStatic
    fun formatNumber(size: Long): String {
        val index = unitIndex(size)
        if (index == 0) return size.toString()
        var value = size.toDouble()
        repeat(index) { value /= 1024 }
        return String.format(Locale.US, "%.1f", value)
    }

    /** The unit part of [size] bytes: B, KB, MB, GB or TB. */
    @JvmStatic
    fun formatUnit(size: Long): String = UNITS[unitIndex(size)]

    @JvmStatic fun formatSize(size: Long) = formatNumber(size)
    @JvmStatic fun formatValue(size: Long) = formatNumber(size)
    @JvmStatic fun getSizeValue(size: Long) = formatNumber(size)
    @JvmStatic fun formatSizeUnit(size: Long) = formatUnit(size)
    @JvmStatic fun getSizeUnit(size: Long) = formatUnit(size)
    @JvmStatic fun formatLabel(size: Long) = formatUnit(size)
}
