package app.landing.header

import androidx.lifecycle.MutableLiveData
import app.ui.binding2.BaseViewModel
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringAppender

class CacheConfig : BaseViewModel() {
    // Divisor applied to the value passed to formatElapsed
    var unitMillis: Long = 0

    // File size thresholds
    val sizeLow: Int = 1 * 1024 * 1024 * 2
    val sizeMid: Int = 1 * 1024 * 1024 * 2 * 150
    val sizeHigh: Int = 1 * 1024 * 1024 * 2 * 400

    val entries: MutableLiveData<Long> = MutableLiveData()

    /**
     * Formats [elapsedMillis] divided by [unitMillis], stepping down by 60, 60 and 24
     * to the largest step that is at least one.
     */
    fun formatElapsed(elapsedMillis: Long): String {
        if (unitMillis <= 0) return StringDecoder.decode(byteArrayOf(), 205)
        val seconds = elapsedMillis / unitMillis
        if (seconds < 1) return StringDecoder.decode(byteArrayOf(), 91)
        val minutes = seconds / 60
        if (minutes < 1) return StringAppender.appendDecoded(byteArrayOf(), 181, StringBuilder().append(seconds))
        val hours = minutes / 60
        if (hours < 1) return StringAppender.appendDecoded(byteArrayOf(), 196, StringBuilder().append(minutes))
        val days = hours / 24
        if (days < 1) return StringAppender.appendDecodedToString(byteArrayOf(), 102, StringBuilder().append(hours))
        return "$days"
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 251)
        }
    }
}
