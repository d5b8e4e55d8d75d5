/*
 * Defines an open scene landing controller that supplies SceneInfo with type 20 and declares that
 * it needs permission. It opens its scene by recording a visit and then navigating with ARouter to
 * a path produced by StringDecoder.
 */
package app.cooling.dialog

import android.content.Context
import app.security.crypto.StringDecoder as ByteStrings
import com.alibaba.android.arouter.launcher.ARouter
import app.drawing.shape.IconRes
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.SceneInfo
import app.security.crypto.StringDecoder

open class SingleSpeedSceneLauncher : SceneLandingController() {
    override fun createSceneInfo() = SceneInfo(
        type = 20,
        key = ByteStrings.decode(byteArrayOf(), 219),
        path = StringDecoder.decode(byteArrayOf(), 131),
        subtitle = StringDecoder.decode(byteArrayOf(), 245),
        summary = StringDecoder.decode(byteArrayOf(), 234),
        author = StringDecoder.decode(byteArrayOf(), 12),
        description = StringDecoder.decode(byteArrayOf(), 116),
        label = StringDecoder.decode(byteArrayOf(), 25),
        tag = ByteStrings.decode(byteArrayOf(), 61),
        pinned = true,
    )

    override fun getGuideIconRes() = IconRes.scenes_app_manager_icon

    override fun needsPermission() = true

    /**
     * Returns false if recordVisit, the ARouter build or the navigation throws. Because
     * recordVisit runs first, a visit can be recorded even when the navigation after it fails.
     */
    override fun openScene(context: Context): Boolean {
        try {
            recordVisit()
            ARouter.getInstance().build(ByteStrings.decode(byteArrayOf(), 246)).navigation()
        } catch (e: Exception) {
            return false
        }
        return true;
    }
}
