/*
 * Turns files into Uri values and cuts strings at a delimiter, with both constants read from
 * StringDecoder.decode.
 */
package app.fileuri

import android.net.Uri
import android.os.Build
import java.io.File
import app.di.component.AppComponentHolder
import app.security.crypto.StringDecoder
import androidx.core.content.FileProvider as AppFileProvider

fun File.toUri(): Uri {
    // On API 24 and above, FileProvider builds a content Uri from the application context and a
    // decoded authority. Older versions get a plain file Uri.
    val value = if (Build.VERSION.SDK_INT >= 24) {
        AppFileProvider.getUriForFile(
            AppComponentHolder.baseAppComponent.applicationContext,
            StringDecoder.decode(byteArrayOf(), 120),
            this
        )
    } else {
        Uri.fromFile(this)
    }
    return value
}

// Returns the text starting at the decoded delimiter, or an empty string when it is absent.
internal fun String.substringAfter(): String {
    val delimiter = StringDecoder.decode(byteArrayOf(), 227)
    val index = indexOf(delimiter)
    val value = if (index >= 0) {
        // The delimiter itself is kept, so "a:b" with ":" gives ":b".
        substring(index)
    } else {
        ""
    }
    return value
}
