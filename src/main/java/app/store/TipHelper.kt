/*
 * Sends tracking events through the shared EventDispatcher, with one fixed event name for each tip
 * method. StringDecoder produces each name, and the methods keep no state and need no call order.
 */
package app.store

import android.content.Context
import app.config.EventDispatcher
import app.di.component.AppComponentHolder
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder

object TipHelper {
    fun showTipOne() {
        EventDispatcher.instance.track(StringDecoder.decode(byteArrayOf(), 201))
    }

    fun showTipTwo() {
        EventDispatcher.instance.track(ByteStrings.decryptBase64(byteArrayOf(), 169))
    }

    fun showTipThree() {
        EventDispatcher.instance.track(ByteStrings.decryptBase64(byteArrayOf(), 31))
    }

    fun showTipFour() {
        EventDispatcher.instance.track(ByteStrings.decryptBase64(byteArrayOf(), 185))
    }

    /**
     * Returns the Context held by the base app component.
     */
    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }
}
