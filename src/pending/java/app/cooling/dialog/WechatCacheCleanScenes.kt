package app.cooling.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import app.scenes.lib.IconRes
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder

class WechatCacheCleanScenes(private val callback: () -> Unit) : SceneLandingController() {

    override fun createSceneInfo(): SceneInfo =
        SceneInfo(
            sceneId = 100,
            sceneName = Base64Decryptor.decryptBase64(byteArrayOf(), 102),
            seeMoreDesc = StringDecoder.decode(byteArrayOf(), 195),
            bottomDesc = StringDecoder.decode(byteArrayOf(), 195),
            titleContent =Base64Decryptor.decryptBase64(byteArrayOf(), 127),
            cleanBtnContent = StringDecoder.decode(byteArrayOf(), 60),
            titleContentFinish = Base64Decryptor.decryptBase64(byteArrayOf(), 154),
            titleContentEnd = Base64Decryptor.decryptBase64(byteArrayOf(), 112),
            titleTip = "",
            listener = callback,
        )
    override fun createRangeSelector(): ServerEndpoint {
         return ServerEndpoint(
            sceneTitle = "",
            headDescription = StringDecoder.decode(byteArrayOf(), 140),
            tailDescription = null,
            markDesc = IntPair(0,60),
            boxDesc = IntPair(60,114),
        )
    }
    private val tasks: MutableList<NamedHandler> = ArrayList()
    override fun createPermissionHelper(): RuleSet? {
        // The steps are built only once; each one waits briefly and reports success.
        if (tasks.isEmpty()) {
            tasks.add(
                NamedHandler(
                    Base64Decryptor.decryptBase64(byteArrayOf(), 40)
                ) {
                    CoroutineUtils.delay(700)
                    true
                }
            )
            tasks.add(
                NamedHandler(
                    StringDecoder.decode(byteArrayOf(), 48)
                ) {
                    CoroutineUtils.delay(700)
                    true
                }
            )
            tasks.add(
                NamedHandler(
                    StringDecoder.decode(byteArrayOf(), 239)
                ) {
                    CoroutineUtils.delay(700)
                    true
                }
            )
        }

        return RuleSet(
            prompt = Base64Decryptor.decryptBase64(byteArrayOf(), 209),
            tasks = tasks,
            permissions = "",
        )
    }

    override fun showLandingFragment(
        activity: FragmentActivity,
        bottomAd: ViewGroup,
        style: ScenesLandingStyle,
    ) {
        sceneInfo.listener ?.invoke()
        activity.finish()
    }

    override fun needsPermission(): Boolean {
        return true
    }

    override fun getGuideIconRes(): Int {
        return IconRes.ic_wechat_function
    }
}
