/*
 * Function object bound to an activity: invoking it tracks an event, then shows scene 10 through
 * ScenesManager only when AppBootstrap is not enabled.
 */
package app.splash

import androidx.fragment.app.FragmentActivity
import app.config.AppBootstrap
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class CheckPermissionLambda(val activity: FragmentActivity) :
    () -> Boolean {
    override fun invoke(): Boolean {
        EventDispatcher.instance.track(Base64Decryptor.decryptBase64(byteArrayOf(), 3))
        if (!AppBootstrap.isEnabled()) {
            ScenesManager.getInstance()
                .showScene(activity, 10)
        }
        // Returns true whether or not a scene was shown.
        return true
    }
}
