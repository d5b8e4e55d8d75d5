/*
 * A TabItem of type 300 whose loader is a FragmentRouteObservable built from a decoded string, and
 * whose exposure is reported to NotificationStore. Its enablement is checked against ItemCache on
 * each read.
 */
package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.cache.store.ItemCache
import app.feed.fragment.FragmentRouteObservable
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

class ChannelTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_default

    override val key: String
        get() = ByteStrings.decode(byteArrayOf(), 185)

    override var fragment: Fragment? = null

    override val type: Int
        get() = 300

    override val isEnabled: Boolean
        get() = !listOf<Int>().contains(ItemCache.getInstance().findValue(type))

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(ByteStrings.decode(byteArrayOf(), 170))
    }

    override fun trackExposure() {
        app.store2.notification.NotificationStore.track(StringDecoder.decode(byteArrayOf(), 201))
    }
}
