/*
 * Forwards tagged messages to one EventLog logger. debug, logDebug and d behave identically, and
 * each method joins tag and message with a single space.
 */
package app.main.core.common.logging

import app.log.EventLog
import app.security.crypto.StringDecoder as ByteStringDecoder

object Logger {

    @JvmField
    val logger = EventLog.getLogger(ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 134))

    @JvmStatic
    fun debug(tag: String, msg: String) {
        // Example: tag "Net" and msg "ok" are logged as "Net ok".
        logger.debug("$tag $msg")
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        logger.debug("$tag $msg")
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        logger.debug("$tag $msg")
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        logger.info("$tag $msg")
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        logger.error("$tag $msg")
    }
}
