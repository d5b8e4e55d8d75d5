package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.feed.fragment.FragmentRouteObservable
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder as ByteStrings
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

// Bottom tab of the main screen (type 2): loads its page by route.
class VideoTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_video

    override val key: String
        get() = ByteStrings.decode(byteArrayOf(), 21)

    override var fragment: Fragment? = null

    override val type: Int = 2

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(ByteStrings.decode(byteArrayOf(), 22))
    }

    override fun trackExposure() {
        app.store2.notification.NotificationStore.track(ByteStrings.decode(byteArrayOf(), 23))
    }
}
