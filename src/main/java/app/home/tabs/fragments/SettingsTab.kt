/*
 * A TabItem of type 1500 whose isEnabled is fixed at false. It still supplies a
 * FragmentRouteObservable loader and a NotificationStore exposure name, both from decoded strings.
 */
package app.home.tabs.fragments

import androidx.fragment.app.Fragment
import app.feed.fragment.FragmentRouteObservable
import app.reactive.DeferredRequest
import app.security.crypto.StringDecoder as ByteStrings
import app.tabs.item.TabItem
import cn.mandroidtwo.igctsfun.R

class SettingsTab : TabItem() {
    override val position: Int = R.drawable.ic_tab_settings

    override val key: String
        get() = ByteStrings.decode(byteArrayOf(), 161)

    override var fragment: Fragment? = null

    override val type: Int = 1500

    /**
     * This is stored once at construction, unlike ToolsTab, which returns false from a getter.
     */
    override val isEnabled: Boolean = false

    override fun createLoader(): DeferredRequest<Fragment> {
        return FragmentRouteObservable(ByteStrings.decode(byteArrayOf(), 166))
    }

    override fun trackExposure() {
        app.store2.notification.NotificationStore.track(ByteStrings.decode(byteArrayOf(), 243))
    }
}
