/*
 * Defines the popup scene shown on Wi-Fi connect: type 2, priority 25, empty texts, and the Wi-Fi
 * icon. Its page is the shared pre-popup fragment, and whatever that page reports, the scene
 * passes on a failed result.
 */
package app.battery.popup.scenes

import androidx.fragment.app.Fragment
import app.cache.entry.Task
import app.lifecycle.DrawableResources
import app.media.download.ProgressListener
import app.scenes.popup.manager.PopupScene
import scenes.popup.pre.PopupScenesPreFragment

/**
 * Wi-Fi 连接时的提示（与断开时的 WifiDisconnectTip 成对）
 * Its texts stand nowhere in the code, so they are left empty.
 */
class WifiConnectPopupScenes : PopupScene() {

    override fun createScene(): Task = untitledScene(2, 25)

    override fun getIconResId(): Int {
        return DrawableResources.news_tp_pop_wifi_disconnect
    }

    override fun createFragment(callback: ProgressListener<Fragment, Boolean>): Fragment {
        return PopupScenesPreFragment.newInstance(object : ProgressListener<Fragment, Boolean> {
            override fun onResult(fragment: Fragment?, success: Boolean?) {
                // Always sends false, so the caller treats this scene's page as not succeeded.
                callback.onResult(fragment, false)
            }
        })
    }
}
