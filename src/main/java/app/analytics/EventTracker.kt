/*
 * Turns app actions into analytics events. Each public method builds a parameter container through
 * a StringDecoder factory and stores its arguments under keys that come from StringDecoder.decode
 * or decryptBase64 calls. It then passes the container to EventDispatcher.instance through
 * sendEvent or sendTracked. The object keeps no stored state between calls, so the methods can be
 * called in any order.
 */
package app.analytics

import android.content.Context
import app.di.component.AppComponentHolder
import app.security.crypto.StringDecoder.buildParams
import app.security.crypto.StringDecoder.createParams
import app.security.crypto.StringDecoder.sendEvent
import app.security.crypto.StringDecoder.sendTracked
import app.security.crypto.Base64Decryptor.decryptBase64
import app.config.EventDispatcher
import app.security.crypto.StringDecoder

object EventTracker {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.applicationContext

    /**
     * Pairs createParams with sendEvent. screenName is passed both to the factory and into the
     * container under its own key, so a null value travels through unchanged.
     */
    fun recordEvent(eventName: String, screenName: String?) {
        val params = createParams(byteArrayOf(), 33, screenName)
        params[StringDecoder.decode(byteArrayOf(), 116)] = eventName
        params[decryptBase64(byteArrayOf(), 105)] = screenName
        sendEvent(byteArrayOf(), 247, EventDispatcher.instance, params)
    }

    /**
     * Records only the screen name. This is one of two methods that send through sendTracked
     * instead of sendEvent.
     */
    fun recordUser(screenName: String?) {
        val params = createParams(byteArrayOf(), 18, screenName)
        params[decryptBase64(byteArrayOf(), 17)] = screenName
        sendTracked(byteArrayOf(), 151, EventDispatcher.instance, params)
    }

    /**
     * Builds its container with buildParams, as recordClick does, but sends it with sendTracked.
     */
    fun recordScreen(itemId: String, screenName: String?) {
        val params = buildParams(byteArrayOf(), 239, screenName)
        params[decryptBase64(byteArrayOf(), 125)] = itemId
        params[StringDecoder.decode(byteArrayOf(), 217)] = screenName
        sendTracked(byteArrayOf(), 114, EventDispatcher.instance, params)
    }

    /**
     * Combines buildParams with sendEvent, so it differs from recordScreen only in its keys and
     * send call.
     */
    fun recordClick(buttonId: String, screenName: String?) {
        val params = buildParams(byteArrayOf(), 200, screenName)
        params[decryptBase64(byteArrayOf(), 80)] = buttonId
        params[StringDecoder.decode(byteArrayOf(), 124)] = screenName
        sendEvent(byteArrayOf(), 69, EventDispatcher.instance, params)
    }

    fun recordError(errorMessage: String, screenName: String?) {
        val params = createParams(byteArrayOf(), 22, screenName)
        params[decryptBase64(byteArrayOf(), 235)] = errorMessage
        params[decryptBase64(byteArrayOf(), 146)] = screenName
        sendEvent(byteArrayOf(), 229, EventDispatcher.instance, params)
    }

    /**
     * Follows the same createParams and sendEvent path as recordEvent and recordError.
     */
    fun recordPurchase(item: String, screenName: String?) {
        val params = createParams(byteArrayOf(), 105, screenName)
        params[decryptBase64(byteArrayOf(), 24)] = item
        params[StringDecoder.decode(byteArrayOf(), 10)] = screenName
        sendEvent(byteArrayOf(), 232, EventDispatcher.instance, params)
    }
}
