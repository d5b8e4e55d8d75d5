package app.util

import lib.core.log.EventLog
import app.security.crypto.StringDecoder

object LogUtil {

    private val logger =
        EventLog.getLogger(StringDecoder.decode(byteArrayOf(), 29))

    fun logMessage(tag: String, message: String) {
        logger.log("$tag $message")
    }
}
