/*
 * A TabItem of type 1300 that loads through a FragmentRouteObservable built from a decoded string
 * and reports its exposure to NotificationStore. Whether it can be selected follows AppBootstrap.
 */
package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.config.AppBootstrap
import app.feed.fragment.FragmentRouteObservable
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

class SearchTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_search

    override val key: String
        get() = StringDecoder.decode(byteArrayOf(), 104)

    override var fragment: Fragment? = null

    override val isSelectable: Boolean
        get() = !AppBootstrap.isEnabled()

    override val type: Int = 1300

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(StringDecoder.decode(byteArrayOf(), 77))
    }

    override fun trackExposure() {
        app.store2.notification.NotificationStore.track(ByteStrings.decode(byteArrayOf(), 228))
    }
}
