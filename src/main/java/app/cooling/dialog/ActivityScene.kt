/*
 * Defines a scene entry whose metadata is built in createSceneInfo. Given a FragmentActivity,
 * openScene logs an event and issues a permission request through RxPermissions. When the wrapped
 * consumer reports true, it navigates to an ARouter route and records the visit.
 */
package app.cooling.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.drawing.shape.model.SceneInfo
import app.permission.dialog.PermissionResultConsumer
import app.drawing.shape.storage.EventReporter
import app.scenes.landing.SceneLandingController
import app.security.crypto.StringDecoder as StringCipher
import app.security.crypto.StringDecoder as TextDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.tbruyelle.rxpermissions3.RxPermissions
import java.util.function.Consumer

class ActivityScene : SceneLandingController() {
    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            type = 18,
            key = TextDecoder.decode(byteArrayOf(), 98),
            path = StringCipher.decode(byteArrayOf(), 122),
            subtitle = if (ScenesManager.getInstance().isSupported) {
                StringCipher.decode(byteArrayOf(), 196)
            } else {
                StringCipher.decode(byteArrayOf(), 186)
            },
            summary = "",
            author = TextDecoder.decode(byteArrayOf(), 89),
            description = StringCipher.decode(byteArrayOf(), 242),
            label = "",
            tag = TextDecoder.decode(byteArrayOf(), 91),
            pinned = false
        )
    }

    override fun openScene(context: Context): Boolean {
        // RxPermissions is built from a FragmentActivity, so any other Context returns true here
        // without logging, requesting or navigating.
        if (context !is FragmentActivity) return true
        val that: Consumer<Boolean> = Consumer<Boolean> {
            // Navigation and recordVisit run only when the consumer receives true; false does
            // nothing.
            if (it as Boolean) {
                ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 99)).navigation()
                recordVisit()
            }
        }
        val permissionHelper = RxPermissions(context)
        // The event is logged before the request is made, so it is recorded whatever the request's
        // outcome.
        EventReporter.logEventWithValue(TextDecoder.decode(byteArrayOf(), 138), context.toString())
        // Results are handed to PermissionResultConsumer together with the callback and the
        // context.
        permissionHelper.request(*emptyArray<String>())
            .subscribe(PermissionResultConsumer(that, context))
        return true
    }

}
