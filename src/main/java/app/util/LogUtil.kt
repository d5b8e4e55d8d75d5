/*
 * Logging helper object. logMessage sends the tag and message, joined by a space, to an EventLog
 * logger. The other methods write straight to Android's Log at info, debug or warning level, and
 * instance returns the object itself.
 */
package app.util

import android.util.Log
import app.log.EventLog
import app.security.crypto.StringDecoder

object LogUtil {

    val instance: LogUtil
        get() = this

    val logger =
        EventLog.getLogger(StringDecoder.decode(byteArrayOf(), 29))

    fun logMessage(tag: String, message: String) {
        logger.log("$tag $message")
    }

    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun logDebug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun logWarn(value: String, msg: String) {
        Log.w(value, msg)
    }
}
