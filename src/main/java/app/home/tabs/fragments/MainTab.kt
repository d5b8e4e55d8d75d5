/*
 * A TabItem of type 701 that uses the ic_tab_main drawable as its position. It builds a
 * FragmentRouteObservable from a decoded string and reports its exposure to NotificationStore
 * under a decoded name.
 */
package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.feed.fragment.FragmentRouteObservable
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

class MainTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_main

    /**
     * The key is decoded again on every read, not cached.
     */
    override val key: String
        get() = StringDecoder.decode(byteArrayOf(), 89)

    override var fragment: Fragment? = null

    override val type: Int = 701

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(StringDecoder.decode(byteArrayOf(), 73))
    }

    override fun trackExposure() {
        app.store2.notification.NotificationStore.track(ByteStrings.decode(byteArrayOf(), 92))
    }
}
