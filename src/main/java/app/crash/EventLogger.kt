/*
 * Sends error and debug messages to a single shared logger, created once when the object is first
 * used, with the tag and message joined by a space.
 */
package app.crash

import app.log.EventLog
import app.security.crypto.StringDecoder as ByteStringDecoder

object EventLogger {

    val logger = EventLog.createLogger(
        ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 239)
    )

    fun logError(tag: String, message: String) {
        logger.error("$tag $message")
    }

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }
}
