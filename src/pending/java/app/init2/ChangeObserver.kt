package app.init2

import androidx.lifecycle.Observer
import app.ads.loader.AdLoadObserver
import core.guard.reflect.impl.EncodedCalls
import app.security.crypto.StringDecoder
import app.ads.loader.FallbackMessageHandler
import app.ads.loader.HandlerHolder
import core.module.ads.handler.impl.HolderAction
import app.ads.loader.MessageHandler
import app.ui.fragment.FragmentRegistry
import app.security.crypto.StringDecoder as KeyedByteDecoder

object ChangeObserver : Observer<Boolean?> {
    override fun onChanged(data: Boolean?) {
        if (EncodedCalls.checkFlag(byteArrayOf(), 225, data)) {
            val holder = HandlerHolder.engine.value
            // The holder is handed to the loader only on the first pass.
            if (holder.started.compareAndSet(false, true)) {
                AdLoadObserver.getInstance().adLoader.loadAds(HolderAction(holder))
            }
            FragmentRegistry.getInstance().addListener(StringDecoder.decodeString(byteArrayOf(), 162), MessageHandler())
            FragmentRegistry.getInstance().addListener(KeyedByteDecoder.decode(byteArrayOf(), 6), FallbackMessageHandler())
        }
    }
}
