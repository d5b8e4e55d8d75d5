package app.tabs.item

import androidx.fragment.app.Fragment
import app.config.EventDispatcher
import app.util.StringDecoder.DimensionUtils.SpanHelper
import concurrent.deferred.request.core.DeferredRequest
import app.security.crypto.StringDecoder as KeyedByteDecoder

abstract class TabItem {
    @JvmField
    var key: String? = ""
    @JvmField
    var fragment: Fragment? = null

    abstract val type: Int
    open val isEnabled: Boolean
        get() = true
    open val isSelectable: Boolean
        get() = true
    abstract val position: Int

    abstract fun createLoader(): DeferredRequest<Fragment?>

    abstract fun getKey(): String?

    abstract fun getFragment(): Fragment?

    // Sends an event carrying this tab's key
    open fun trackExposure() {
        val keyValue = getKey()
        val params = SpanHelper.paramsWith(byteArrayOf(), 11, keyValue)
        params.put(KeyedByteDecoder.decode(byteArrayOf(), 123), keyValue)

        SpanHelper.sendEvent(byteArrayOf(), 185, EventDispatcher.instance, params)
    }
}
