package app.tabs.item

import androidx.fragment.app.Fragment
import app.config.EventDispatcher
import app.util.StringDecoder.DimensionUtils.SpanHelper
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder as KeyedByteDecoder

abstract class TabItem {
    // the name from the remote tab config
    var name: String? = ""

    abstract val key: String?

    open var fragment: Fragment? = null

    abstract val type: Int
    open val isEnabled: Boolean
        get() = true
    open val isSelectable: Boolean
        get() = true
    abstract val position: Int

    abstract fun createLoader(): DeferredRequest<Fragment>

    // a tab that builds its page at once returns it here; else TabsManager loads it by createLoader
    open fun createFragment(): Fragment? = null

    // Sends an event carrying this tab's key
    open fun trackExposure() {
        val keyValue = key
        val params = SpanHelper.paramsWith(byteArrayOf(), 11, keyValue)
        params.put(KeyedByteDecoder.decode(byteArrayOf(), 123), keyValue)

        SpanHelper.sendEvent(byteArrayOf(), 185, EventDispatcher.instance, params)
    }
}
