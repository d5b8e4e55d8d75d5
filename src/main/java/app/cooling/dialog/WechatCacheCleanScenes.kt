/*
 * Builds one landing scene: it supplies scene metadata, an endpoint with two integer ranges, and a
 * list of three named steps, and on landing it runs the callback and closes the activity.
 * createPermissionHelper fills the shared tasks list only when it is empty, so repeated calls
 * return a RuleSet over the same three handlers instead of adding more. needsPermission always
 * returns true, and the guide icon is a fixed resource.
 */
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
import app.drawing.shape.IconRes
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder

class WechatCacheCleanScenes(private val callback: () -> Unit) : SceneLandingController() {

    /**
     * The constructor callback becomes the scene's listener, which is how showLandingFragment
     * later reaches it through sceneInfo.listener.
     */
    override fun createSceneInfo(): SceneInfo =
        SceneInfo(
            type = 100,
            key = Base64Decryptor.decryptBase64(byteArrayOf(), 102),
            path = StringDecoder.decode(byteArrayOf(), 195),
            subtitle = StringDecoder.decode(byteArrayOf(), 195),
            summary =Base64Decryptor.decryptBase64(byteArrayOf(), 127),
            author = StringDecoder.decode(byteArrayOf(), 60),
            description = Base64Decryptor.decryptBase64(byteArrayOf(), 154),
            label = Base64Decryptor.decryptBase64(byteArrayOf(), 112),
            tag = "",
            listener = callback,
        )
    /**
     * The secondary and fallback ranges are adjacent, 0 to 60 then 60 to 114, and share the
     * boundary value 60; primary is left null.
     */
    override fun createRangeSelector(): ServerEndpoint {
         return ServerEndpoint(
            host = "",
            path = StringDecoder.decode(byteArrayOf(), 140),
            primary = null,
            secondary = IntPair(0,60),
            fallback = IntPair(60,114),
        )
    }
    /**
     * Kept as a field so the step list persists between calls to createPermissionHelper.
     */
    private val tasks: MutableList<NamedHandler> = ArrayList()
    override fun createPermissionHelper(): RuleSet? {
        // The steps are built only once; each one waits briefly and reports success.
        if (tasks.isEmpty()) {
            tasks.add(
                NamedHandler(
                    Base64Decryptor.decryptBase64(byteArrayOf(), 40)
                ) {
                    // Each step suspends for 700 ms and then reports true, so running all three
                    // one after another takes about 2.1 seconds.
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

        // The RuleSet holds this same list instance, so it sees the steps added above.
        return RuleSet(
            region = Base64Decryptor.decryptBase64(byteArrayOf(), 209),
            rules = tasks,
            name = "",
        )
    }

    override fun showLandingFragment(
        activity: FragmentActivity,
        bottomAd: ViewGroup,
        style: ScenesLandingStyle,
    ) {
        // The safe call skips the callback when listener is null, but the activity finishes either
        // way; the style and bottomAd arguments are not used here.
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
