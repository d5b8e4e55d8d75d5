package app.cooling.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.sceneslib.IconRes
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import app.security.crypto.StringDecoder as ByteStrings
import com.toolkit.async.coroutines.support.internal.delayMillis
import app.security.crypto.StringDecoder as TextCipher

class QQCacheCleanScenes(
    private val onFinished: ((() -> Unit))? = null
) : SceneLandingController() {

    // 任务列表只在首次请求时填充，之后复用同一个列表
    private val cachedMenu = ArrayList<NamedHandler>()

    override fun needsPermission(): Boolean = true

    override fun getSceneConfig() = SceneInfo(
        sceneCode = 101,
        sceneTitle = ByteStrings.decode(byteArrayOf(), 203),
        sceneSubtitle = TextCipher.decode(byteArrayOf(), 30),
        title = ByteStrings.decode(byteArrayOf(), 244),
        sourceName = "",
        okBtn = TextCipher.decode(byteArrayOf(), 67),
        cancelBtn = TextCipher.decode(byteArrayOf(), 244),
        sceneExtra = ByteStrings.decode(byteArrayOf(), 204),
        btnExtra = "",
        callback = onFinished
    )

    override fun showLandingFragment(
        activity: FragmentActivity,
        contentView: ViewGroup,
        style: ScenesLandingStyle
    ) {
        onFinished?.invoke()
        activity.finish()
    }

    override fun getTaskData(): RuleSet {
        if (cachedMenu.isEmpty()) {
            cachedMenu.add(
                NamedHandler(name = TextCipher.decode(byteArrayOf(), 212)) {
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
            subTitle = TextCipher.decode(byteArrayOf(), 1),
            cancelBtn = "",
            handlers = cachedMenu
        )
    }

    override fun getGuideIconRes(): Int = IconRes.ic_qq_function

    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            cpu = "",
            memory = ByteStrings.decode(byteArrayOf(), 195),
            battery = null,
            cpuPos = IntPair(keepStart = 0, removeStart = 108),
            memPos = IntPair(keepStart = 108, removeStart = 168)
        )
    }
}
