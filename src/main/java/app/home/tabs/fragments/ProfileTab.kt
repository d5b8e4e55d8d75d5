/*
 * A TabItem of type 1702. Its createLoader and trackExposure each set a FlagStore flag to true,
 * then either return a FragmentRouteObservable or report to NotificationStore.
 */
package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.feed.fragment.FragmentRouteObservable
import app.flags.FlagStore
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

class ProfileTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_profile

    override val key: String
        get() = ByteStrings.decode(byteArrayOf(), 147)

    override var fragment: Fragment? = null

    override val type: Int = 1702

    override fun createLoader(): DeferredRequest<Fragment> {
        // The flag is written before the observable is built, so it is set even if the returned
        // request is never consumed.
        FlagStore.setFlag(StringDecoder.decode(byteArrayOf(), 125), true)
        return FragmentRouteObservable(ByteStrings.decode(byteArrayOf(), 116))
    }

    override fun trackExposure() {
        FlagStore.setFlag(StringDecoder.decode(byteArrayOf(), 112), true)
        app.store2.notification.NotificationStore.track(ByteStrings.decode(byteArrayOf(), 216))
    }
}
