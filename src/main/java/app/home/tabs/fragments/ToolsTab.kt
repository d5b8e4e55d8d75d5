/*
 * A TabItem of type 1000 whose isEnabled getter always returns false. Its fragment getter writes
 * the number 2 to MmkvStore before returning null. It still provides a FragmentRouteObservable
 * loader and a NotificationStore exposure name from decoded strings.
 */
package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.feed.fragment.FragmentRouteObservable
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings
import app.lifecycle.init.MmkvStore
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

class ToolsTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_default

    override val key: String
        get() = ByteStrings.decode(byteArrayOf(), 76)

    // Stores a marker value on each request; this tab shows no fragment
    override var fragment: Fragment? = null
        get() {
            MmkvStore.instance.kv.encode(ByteStrings.decode(byteArrayOf(), 167), 2)
            // The getter never reads the backing field that an assignment sets, so callers get
            // null even after setting fragment.
            return null
        }

    override val type: Int
        get() = 1000

    override val isEnabled: Boolean
        get() = false

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(StringDecoder.decode(byteArrayOf(), 145))
    }

    override fun trackExposure() {
        app.store2.notification.NotificationStore.track(ByteStrings.decode(byteArrayOf(), 9))
    }
}
