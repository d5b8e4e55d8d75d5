package app.storage

import android.content.Context
import app.config.EventDispatcher
import app.protect.calls.StringCalls
import app.protect.strings.ByteStrings
import guard.strings.StringDecoder
import app.base.di.AppComponentHolder

object EventReporter {

    /**
     * 获取Context
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.application

    fun logEvent(eventName: String) {
        val params = StringCalls.createEventParams(byteArrayOf(), 154, eventName)
        params.put(ByteStrings.decode(byteArrayOf(), 30), eventName)
        StringCalls.dispatchEvent(byteArrayOf(), 152, EventDispatcher, params)
    }

    fun logFailure(eventName: String) {
        val params = StringCalls.createFailureParams(byteArrayOf(), 161, eventName)
        params.put(StringDecoder.decode(byteArrayOf(), 33), eventName)
        StringCalls.dispatchFailure(byteArrayOf(), 242, EventDispatcher, params)
    }

    fun flush() {
        EventDispatcher.dispatch(ByteStrings.decode(byteArrayOf(), 147))
    }

}
