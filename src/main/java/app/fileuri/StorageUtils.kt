/*
 * Reports how much of external storage is occupied as a percentage string, and wraps text in one
 * foreground-color span; both helpers are static and keep no state.
 */
package app.fileuri

import android.os.Environment
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

object StorageUtils {
    @JvmStatic
    fun freeSpacePercent(): String {
        val path = Environment.getExternalStorageDirectory().path
        val stat = StatFs(path)
        val blockSize = stat.blockSize.toDouble()
        val totalBlocks = stat.blockCount.toDouble()
        val availableBlocks = stat.availableBlocks.toDouble()
        // Block size cancels out, so this is available over total blocks; zero total blocks gives
        // NaN, and BigDecimal then throws NumberFormatException.
        val ratio = availableBlocks * blockSize / (totalBlocks * blockSize)
        val percent = (1 - ratio) * 100
        // Example: 250 of 1000 blocks available gives a ratio of 0.25 and 75.0; a raw 33.3333
        // truncates to 33.33 instead of rounding.
        val precision = BigDecimal(percent).setScale(2, RoundingMode.DOWN).toDouble()
        return "${precision}%"
    }

    @JvmStatic
    fun coloredText(text: String, color: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(text)
            // EXCLUSIVE_INCLUSIVE colors the whole text and lets text appended later at its end
            // take the same color.
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
}
