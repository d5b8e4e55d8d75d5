/*
 * Sends analytics events to EventDispatcher from one app-wide object. Each log method builds a
 * parameter map through OutlinedCalls, seeded with one of its arguments. It puts the arguments
 * under keys obtained from StringDecoder and hands the map with EventDispatcher to a dispatch
 * call. flush builds no map and calls track directly.
 */
package app.drawing.shape.storage

import android.content.Context
import app.config.EventDispatcher
import app.security.outline.support.calls.OutlinedCalls as StringCalls
import app.di.component.AppComponentHolder
import app.security.outline.support.calls.OutlinedCalls
import app.security.crypto.StringDecoder as StringDecryptor
import app.security.crypto.StringDecoder as TextDecryptor
import app.security.crypto.StringDecoder

object EventReporter {

    /**
     * shared and PermissionLogger both return this same object, so calls through either name reach
     * the same reporter.
     */
    val shared: EventReporter
        get() = this

    val PermissionLogger: EventReporter
        get() = this

    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }
    
    fun logEvent(eventName: String) {
        val params = OutlinedCalls.createParams(byteArrayOf(), 93, eventName)
        params.put(TextDecryptor.decrypt(byteArrayOf(), 51), eventName)
        val instance = EventDispatcher
        OutlinedCalls.dispatch(byteArrayOf(), 180, instance, params)
    }
    
    /**
     * The arguments run value first and eventName second, and the map is seeded with eventName.
     * logEventWithExtra takes eventName first but seeds its map with extra, so callers must keep
     * each order apart.
     */
    fun logEventWithValue(value: String, eventName: String) {
        val params = OutlinedCalls.createParams(byteArrayOf(), 184, eventName)
        params.put(StringDecryptor.decrypt(byteArrayOf(), 145), value)
        params.put(StringDecryptor.decrypt(byteArrayOf(), 84), eventName)
        val instance = EventDispatcher
        OutlinedCalls.dispatch(byteArrayOf(), 179, instance, params)
    }
    
    fun logEventWithExtra(eventName: String, extra: String) {
        val params = OutlinedCalls.createParams(byteArrayOf(), 141, extra)
        params.put(TextDecryptor.decrypt(byteArrayOf(), 213), eventName)
        params.put(TextDecryptor.decrypt(byteArrayOf(), 207), extra)
        val instance = EventDispatcher
        OutlinedCalls.dispatch(byteArrayOf(), 199, instance, params)
    }
    
    fun logClick(buttonName: String) {
        val params = OutlinedCalls.createParams(byteArrayOf(), 68, buttonName)
        params.put(StringDecryptor.decrypt(byteArrayOf(), 192), buttonName)
        val instance = EventDispatcher
        OutlinedCalls.dispatch(byteArrayOf(), 224, instance, params)
    }
    
    fun logView(screenName: String) {
        // Differs from its neighbours only in seeding its map with prepareParams instead of
        // createParams.
        val params = OutlinedCalls.prepareParams(byteArrayOf(), 159, screenName)
        params.put(StringDecryptor.decrypt(byteArrayOf(), 79), screenName)
        val instance = EventDispatcher
        OutlinedCalls.dispatch(byteArrayOf(), 248, instance, params)
    }
    
    fun logFailure(eventName: String) {
        // Failures use createFailureParams and dispatchFailure rather than the plain pair, and
        // their key comes from decode instead of decrypt.
        val params = StringCalls.createFailureParams(byteArrayOf(), 161, eventName)
        params.put(StringDecoder.decode(byteArrayOf(), 33), eventName)
        StringCalls.dispatchFailure(byteArrayOf(), 242, EventDispatcher, params)
    }

    fun flush() {
        val instance = EventDispatcher
        instance.track(StringDecryptor.decrypt(byteArrayOf(), 12))
    }
}
