/*
 * Static wrappers forward debug messages and named events with string parameters to
 * EventDispatcher, while loggerLazy builds an EventLog only on first access.
 */
package app.storage.scan

import app.log.EventLog
import app.config.EventDispatcher
import app.security.crypto.StringDecoder

object LogHelper {

    @JvmField
    val loggerLazy = lazy { EventLog.create(StringDecoder.decode(byteArrayOf(), 249)) }

    @JvmStatic
    fun logDebug(msg: String) {
        EventDispatcher.track(msg)
    }

    @JvmStatic
    fun logEvent(event: String, params: Map<String, String>) {
        EventDispatcher.dispatchEvent(event, params)
    }
}
