/*
 * Shares one event logger and writes each entry as tag, space, message.
 */
package app.home.log

import app.log.EventLog
import app.security.crypto.StringDecoder

object AppLog {

    val logger = EventLog.create(
        StringDecoder.decode(byteArrayOf(), 209)
    )

    fun log(tag: String, msg: String) {
        logger.log("$tag $msg")
    }

}
