/*
 * Reacts to changes of a nullable Boolean. When EncodedCalls.checkFlag accepts the value, it takes
 * the shared HandlerHolder engine and attaches an AdLoadObserver for it to the config LiveData, on
 * the first accepted change only. It then registers a MessageHandler and a LayoutChangeListener
 * with FragmentRegistry under two keys from the string decoders.
 */
package app.init2

import androidx.lifecycle.Observer
import app.ads.loader.AdLoadObserver
import core.guard.reflect.impl.EncodedCalls
import app.security.crypto.StringDecoder
import app.ads.loader.LayoutChangeListener as FallbackMessageHandler
import app.ads.loader.HandlerHolder
import app.cache.store2.AppConfigManager
import app.ads.loader.MessageHandler
import app.ui.fragment.FragmentRegistry
import app.security.crypto.StringDecoder as KeyedByteDecoder

object ChangeObserver : Observer<Boolean?> {
    override fun onChanged(data: Boolean?) {
        if (EncodedCalls.checkFlag(byteArrayOf(), 225, data)) {
            val holder = HandlerHolder.engine.value
            // The holder is handed to the loader only on the first pass.
            if (holder.started.compareAndSet(false, true)) {
                AppConfigManager.instance.configLiveData.observeForever(AdLoadObserver<Any?>(holder))
            }
            // These two listener registrations run on every accepted change, not only the first
            // one.
            FragmentRegistry.getInstance().addListener(StringDecoder.decodeString(byteArrayOf(), 162), MessageHandler())
            FragmentRegistry.getInstance().addListener(KeyedByteDecoder.decode(byteArrayOf(), 6), FallbackMessageHandler())
        }
    }
}
