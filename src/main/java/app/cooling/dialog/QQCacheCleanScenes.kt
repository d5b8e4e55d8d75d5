/*
 * Defines a scene landing controller that builds its scene info, task rules and endpoint from
 * decoded strings and fixed values. It requires permission, and its permission helper returns a
 * rule set of three named handlers that each wait 700 ms and report success. Showing the landing
 * fragment displays no UI: it runs the optional finish callback and closes the activity. The same
 * callback is also passed to the scene info as its listener.
 */
package app.cooling.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.drawing.shape.IconRes
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import app.security.crypto.StringDecoder as ByteStrings
import kotlinx.coroutines.delay as delayMillis
import app.security.crypto.StringDecoder as TextCipher

class QQCacheCleanScenes(
    private val onFinished: ((() -> Unit))? = null
) : SceneLandingController() {

    // 任务列表只在首次请求时填充，之后复用同一个列表
    private val cachedMenu = ArrayList<NamedHandler>()

    override fun needsPermission(): Boolean = true

    override fun createSceneInfo() = SceneInfo(
        type = 101,
        key = ByteStrings.decode(byteArrayOf(), 203),
        path = TextCipher.decode(byteArrayOf(), 30),
        subtitle = ByteStrings.decode(byteArrayOf(), 244),
        summary = "",
        author = TextCipher.decode(byteArrayOf(), 67),
        description = TextCipher.decode(byteArrayOf(), 244),
        label = ByteStrings.decode(byteArrayOf(), 204),
        tag = "",
        listener = onFinished
    )

    override fun showLandingFragment(
        activity: FragmentActivity,
        contentView: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // The callback runs before finish, so the caller is notified while the activity is still
        // open; when it is null, only the activity closes.
        onFinished?.invoke()
        activity.finish()
    }

    override fun createPermissionHelper(): RuleSet {
        // This guard stops repeated calls from adding duplicate handlers, and every returned
        // RuleSet shares this one list of three entries.
        if (cachedMenu.isEmpty()) {
            cachedMenu.add(
                NamedHandler(name = TextCipher.decode(byteArrayOf(), 212)) {
                    // Each handler waits 700 ms and returns true, so if the three run one after
                    // another they take about 2.1 s.
                    delayMillis(700); true
                }
            )
            cachedMenu.add(
                NamedHandler(name = ByteStrings.decode(byteArrayOf(), 72)) {
                    delayMillis(700); true
                }
            )
            cachedMenu.add(
                NamedHandler(name = TextCipher.decode(byteArrayOf(), 53)) {
                    delayMillis(700); true
                }
            )
        }
        return RuleSet(
            region = TextCipher.decode(byteArrayOf(), 1),
            name = "",
            rules = cachedMenu
        )
    }

    override fun getGuideIconRes(): Int = IconRes.ic_qq_function

    /**
     * The secondary and fallback pairs meet at 108, giving 0 to 108 and then 108 to 168, while the
     * primary is left null.
     */
    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            host = "",
            path = ByteStrings.decode(byteArrayOf(), 195),
            primary = null,
            secondary = IntPair(first = 0, second = 108),
            fallback = IntPair(first = 108, second = 168)
        )
    }
}
