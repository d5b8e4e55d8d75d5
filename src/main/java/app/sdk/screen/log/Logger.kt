package app.sdk.screen.log

import android.util.Log
import app.sdk.screen.tag.LogTag

// Writes the ad-SDK host's log lines under their tag.
object Logger {
    fun tag(tag: LogTag, title: String, message: String) {
        Log.i(tag.name, "$title,$message")
    }
}
