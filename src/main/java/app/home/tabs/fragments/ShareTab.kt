/*
 * A TabItem of type 202 that loads its content through a FragmentRouteObservable built from a
 * decoded string. It reports its exposure to NotificationStore under a decoded name.
 */
package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.feed.fragment.FragmentRouteObservable
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

class ShareTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_share

    override val key: String
        get() = ByteStrings.decode(byteArrayOf(), 138)

    override var fragment: Fragment? = null

    /**
     * At 202, this is the lowest type number among these tab classes.
     */
    override val type: Int = 202

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(ByteStrings.decode(byteArrayOf(), 29))
    }

    override fun trackExposure() {
        app.store2.notification.NotificationStore.track(StringDecoder.decode(byteArrayOf(), 174))
    }
}
