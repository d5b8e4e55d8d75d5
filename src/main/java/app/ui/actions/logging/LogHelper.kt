package app.ui.actions.logging

import app.log.EventLog
import app.security.crypto.StringDecoder as ByteStrings

/**
 * Writes a tag and a level, joined by a space, to a shared EventLog.Logger.
 */
object LogHelper {
    @JvmField
    val logger = EventLog.getLogger(ByteStrings.decode(byteArrayOf(), 81))

    @JvmStatic
    fun log(tag: String, level: String) {
        logger.log("$tag $level")
    }
}
