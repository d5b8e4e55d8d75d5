package app.text.support.outline

import android.widget.TextView
import app.security.crypto.StringDecoder

/** Text builders over hidden strings (bytes and key go to [StringDecoder]). */
object StringOutlines {

    /** A builder that starts with the hidden string, for the text of [view]. */
    @JvmStatic
    fun builderOf(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringBuilder(StringDecoder.decode(bytes, key))

    /** The count followed by its suffix. */
    @JvmStatic
    fun countWithSuffix(count: Int, suffix: String): String = StringBuilder().append(count).append(suffix).toString()
}
