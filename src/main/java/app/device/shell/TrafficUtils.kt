/*
 * Measures received-bytes speed by comparing a byte counter with the previous sample held in two
 * shared volatile fields. It also maps byte counts to decoded unit labels and formatted size
 * strings. getSpeed replaces the stored sample on every call, so each result covers the time since
 * the previous call. The first call compares against zero bytes at time zero. getUnit and
 * formatBytes are threshold ladders over 1024-based sizes.
 */
package app.device.shell

import android.net.TrafficStats
import app.context.AppContext
import app.util.LogUtil
import app.security.crypto.StringDecoder
import java.util.Locale
import app.security.crypto.StringDecoder as TextDecoder

 object TrafficUtils {
    @Volatile
    @JvmField
    var lastRxBytes: Long = 0
    @Volatile
    @JvmField
    var lastTimeMillis: Long = 0

    init {
        StringDecoder.decode(byteArrayOf(), 184)
    }

    @JvmStatic
     fun getSpeed(): Long {
        // The per-uid counter only decides support: unsupported gives 0, otherwise the device-wide
        // total is sampled.
        var rxBytes = TrafficStats.getUidRxBytes(AppContext.context.applicationInfo.uid)
        if (rxBytes == TrafficStats.UNSUPPORTED.toLong()) {
            rxBytes = 0
        } else {
            rxBytes = TrafficStats.getTotalRxBytes()
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Bytes per second as delta bytes times 1000 over delta milliseconds, in float. For
        // example, 2,048,000 bytes over 2000 ms gives 1,024,000.
        val speed = (rxBytes - lastRxBytes) * 1000.0f / (currentTimeMillis - lastTimeMillis)
        LogUtil.logWarn(
            TextDecoder.decode(byteArrayOf(), 190),
            TextDecoder.decode(byteArrayOf(), 114) + (rxBytes - lastRxBytes) +
                StringDecoder.decode(byteArrayOf(), 43) + (currentTimeMillis - lastTimeMillis) +
                StringDecoder.decode(byteArrayOf(), 237) + speed
        )
        // The sample is stored after logging so the next call measures from this moment.
        lastTimeMillis = currentTimeMillis
        lastRxBytes = rxBytes
        return speed.toLong()
    }

    @JvmStatic
     fun getUnit(bytes: Long): String {
        // Thresholds are strict and tested largest first, so exactly 1,048,576 bytes falls through
        // to the above-524,288 branch.
        return if (bytes > 1024L * 1024 * 10) {
            TextDecoder.decode(byteArrayOf(), 114)
        } else if (bytes > 1024L * 1024) {
            TextDecoder.decode(byteArrayOf(), 122)
        } else if (bytes > 1024 * 512) {
            TextDecoder.decode(byteArrayOf(), 131)
        } else if (bytes > 1024 * 100) {
            StringDecoder.decode(byteArrayOf(), 196)
        } else if (bytes > 1024) {
            TextDecoder.decode(byteArrayOf(), 230)
        } else {
            StringDecoder.decode(byteArrayOf(), 159)
        }
    }

    @JvmStatic
     fun formatBytes(bytes: Long): String {
        // Each step divides by 1024 in float, so 1,572,864 bytes passes 1.5 to the second pattern;
        // exactly 1024 reaches the last branch as 1024.0.
        return if (bytes > 1024L * 1024 * 1024) {
            val formatGB = String.format(
                Locale.getDefault(),
                TextDecoder.decode(byteArrayOf(), 107),
                bytes / 1024f / 1024f / 1024f
            )
            formatGB
        } else if (bytes > 1024 * 1024) {
            val formatMB = String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 146),
                bytes / 1024f / 1024
            )
            formatMB
        } else if (bytes > 1024) {
            val formatKB = String.format(
                Locale.getDefault(),
                TextDecoder.decode(byteArrayOf(), 199),
                bytes / 1024f
            )
            formatKB
        } else {
            val formatB = String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 59),
                bytes * 1f
            )
            formatB
        }
    }
}
