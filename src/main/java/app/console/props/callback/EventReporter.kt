/*
 * Writes each tracking event as one line to a single named EventLog logger, with a decoded prefix
 * before the event name; the parameter variant adds the map's toString and a closing bracket.
 */
package app.console.props.callback

import app.log.EventLog
import app.deeplink.Tracker
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as DecodeAppender

class EventReporter : Tracker {
    override fun track(eventName: String) {
        val logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 164))
        val action = Base64Decryptor.decryptBase64(byteArrayOf(), 39)
        logger.log("$action$eventName")
    }

    override fun trackWithParams(eventName: String, params: Map<String, String>) {
        val logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 164))
        val builder = StringBuilder()
        // The builder passed here is extended on the next line, so whatever this call appends
        // comes first in the logged line.
        DecodeAppender.appendDecoded(byteArrayOf(), 133, builder, eventName)
        logger.log(builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 8)).append(params).append(']').toString())
    }
}
