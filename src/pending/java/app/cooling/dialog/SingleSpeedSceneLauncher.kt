package app.cooling.dialog

import android.content.Context
import app.security.crypto.StringDecoder as ByteStrings
import com.alibaba.android.arouter.launcher.ARouter
import com.app.scenes.IconRes
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.SceneInfo
import app.security.crypto.StringDecoder

open class SingleSpeedSceneLauncher : SceneLandingController() {
    override fun getSceneConfig() = SceneInfo(
        sceneType = 20,
        featureTag = ByteStrings.decode(byteArrayOf(), 219),
        sceneTitle = StringDecoder.decode(byteArrayOf(), 131),
        sceneIcon = StringDecoder.decode(byteArrayOf(), 245),
        sceneSubtitle = StringDecoder.decode(byteArrayOf(), 234),
        analyticsCode = StringDecoder.decode(byteArrayOf(), 12),
        routePath = StringDecoder.decode(byteArrayOf(), 116),
        destinationName = StringDecoder.decode(byteArrayOf(), 25),
        backgroundImage = ByteStrings.decode(byteArrayOf(), 61),
        isNeedParams = true,
    )

    override fun getGuideIconRes() = IconRes.scenes_app_manager_icon

    override fun needsPermission() = true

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
