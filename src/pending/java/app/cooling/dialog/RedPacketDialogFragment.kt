package app.cooling.dialog

import app.security.crypto.StringDecoder as ByteStrings
import com.app.scenes.IconRes
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.util.CoroutineUtils
import com.vellafen.sceneslib.entity.SceneCategory
import app.security.crypto.StringDecoder

class RedPacketDialogFragment : SceneLandingController() {

    override fun getGuideIconRes() = IconRes.ic__signaloptimization_function

    override fun getSceneConfig(): SceneInfo {
        return SceneInfo(
            sceneType = 26,
            featureTag = ByteStrings.decode(byteArrayOf(), 27),
            sceneTitle = ByteStrings.decode(byteArrayOf(), 126),
            sceneIcon = StringDecoder.decode(byteArrayOf(), 19),
            sceneSubtitle = "",
            analyticsCode = ByteStrings.decode(byteArrayOf(), 168),
            routePath = StringDecoder.decode(byteArrayOf(), 228),
            destinationName = ByteStrings.decode(byteArrayOf(), 230),
            backgroundImage = ByteStrings.decode(byteArrayOf(), 93),
            category = SceneCategory.CLEANER,
            wcId = StringDecoder.decode(byteArrayOf(), 127),
            isNeedParams = true,
        )
    }

    override fun createPermissionHelper(): RuleSet {
        // Each step waits 700 ms and then reports success.
        return RuleSet(
            featureTag = ByteStrings.decode(byteArrayOf(), 222),
            title = "",
            handlers = arrayListOf(
                NamedHandler(
                    name = ByteStrings.decode(byteArrayOf(), 241),
                    check = { CoroutineUtils.delay(700); true }
                ),
                NamedHandler(
                    name = StringDecoder.decode(byteArrayOf(), 110),
                    check = { CoroutineUtils.delay(700); true }
                ),
                NamedHandler(
                    name = ByteStrings.decode(byteArrayOf(), 143),
                    check = { CoroutineUtils.delay(700); true }
                ),
            )
        )
    }

    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            code = "",
            machineWording = ByteStrings.decode(byteArrayOf(), 132),
            machineWordingBuy = null,
            maxRange = IntPair(0, 35),
            maxRangeBuy = null,
        )
    }

    override fun getTypeFilterIds(): MutableList<Int> {
        val listOf = super.getTypeFilterIds().apply {
            addAll(arrayOf(26, 4).asList())
        }
        return listOf
    }
}
