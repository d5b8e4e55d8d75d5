/*
 * Sends named events through EventDispatcher. logEvent builds a parameter map through StringCalls,
 * adds the name under a decoded key and dispatches it, and flush dispatches one fixed decoded
 * string.
 */
package app.storage

import android.content.Context
import app.config.EventDispatcher
import app.protect.calls.StringCalls
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import app.di.component.AppComponentHolder

object EventReporter {

    /**
     * 获取Context
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.application

    fun logEvent(eventName: String) {
        // The event name goes to the parameter factory and is also stored in the map itself.
        val params = StringCalls.createEventParams(byteArrayOf(), 154, eventName)
        params.put(ByteStrings.decode(byteArrayOf(), 30), eventName)
        StringCalls.dispatchEvent(byteArrayOf(), 152, EventDispatcher, params)
    }

    fun flush() {
        EventDispatcher.dispatch(ByteStrings.decode(byteArrayOf(), 147))
    }

}
