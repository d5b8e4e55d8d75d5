package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.feed.fragment.FragmentRouteObservable
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder as ByteStrings
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

// Bottom tab of the main screen (type 102): loads its page by route.
class SimpleTab102 : TabItem() {
    override val position: Int = R.drawable.ic_tab_default

    override val key: String
        get() = ByteStrings.decode(byteArrayOf(), 111)

    override var fragment: Fragment? = null

    override val type: Int = 102

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(ByteStrings.decode(byteArrayOf(), 112))
    }

    override fun trackExposure() {
        app.store2.notification.NotificationStore.track(ByteStrings.decode(byteArrayOf(), 113))
    }
}
