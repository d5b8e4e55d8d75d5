/*
 * A TabItem of type 1701 that loads through a FragmentRouteObservable built from a decoded string.
 * When the tab is shown, it clears a FlagStore flag instead of reporting to NotificationStore.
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

class HelpTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_help

    override val key: String
        get() = ByteStrings.decode(byteArrayOf(), 96)

    override var fragment: Fragment? = null

    override val type: Int = 1701

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(ByteStrings.decode(byteArrayOf(), 243))
    }

    override fun trackExposure() {
        // Each exposure writes false again, so the flag stays false until some other setFlag call
        // uses the same key.
        FlagStore.setFlag(StringDecoder.decode(byteArrayOf(), 22), false)
    }
}
