package app.cooling.dialog

import app.drawing.shape.IconRes
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.security.crypto.StringDecoder as ByteStrings
import kotlinx.coroutines.delay
import app.security.crypto.StringDecoder as KeyedByteDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random

class ShortVideoCleanScenes : SceneLandingController() {

    override fun getTypeFilterIds(): MutableList<Int> {
        return super<SceneLandingController>.getTypeFilterIds().apply {
            addAll(
                listOf(
                    24,
                    1,
                    10,
                    8,
                    16
                )
            )
        }
    }

    override fun createSceneInfo(): SceneInfo {
        val id = 24
        val title = ByteStrings.decode(byteArrayOf(), 53)
        val subtitle = ByteStrings.decode(byteArrayOf(), 133)
        val description = KeyedByteDecoder.decode(byteArrayOf(), 78)
        val statusLabel = KeyedByteDecoder.decode(byteArrayOf(), 173)
        val resultName = KeyedByteDecoder.decode(byteArrayOf(), 198)
        val duration: CharSequence = if (ScenesManager.getInstance().isStaticMode()) {
            ByteStrings.decode(byteArrayOf(), 144)
        } else {
            formatSizeLabel(
                (409600L..716800L).random(Random),
                (400L..700L).random(Random)
            )
        }
        val backgroundRes = KeyedByteDecoder.decode(byteArrayOf(), 171)
        val category = SceneCategory.CLEANER
        val iconName = ByteStrings.decode(byteArrayOf(), 171)
        return SceneInfo(
            id,
            title,
            subtitle,
            description,
            "",
            statusLabel,
            resultName,
            duration,
            backgroundRes,
            category = category,
            extra = iconName
        )
    }

    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            host = "",
            path = KeyedByteDecoder.decode(byteArrayOf(), 255),
            primary = null,
            secondary = IntPair(0, 100),
            fallback = IntPair(100, 151)
        )
    }

    override fun createPermissionHelper(): RuleSet {

        val handlers = mutableListOf<NamedHandler>()
        handlers.add(NamedHandler(ByteStrings.decode(byteArrayOf(), 214), action = {
            delay(700)
            true
        }))

        handlers.add(NamedHandler(ByteStrings.decode(byteArrayOf(), 49), action = {
            delay(700)
            true
        }))

        handlers.add(NamedHandler(KeyedByteDecoder.decode(byteArrayOf(), 132), action = {
            delay(700)
            true
        }))

        sceneInfo.let { info ->
            info.label = if (ScenesManager.getInstance().isStaticMode()) {
                KeyedByteDecoder.decode(byteArrayOf(), 194)
            } else {
                val subSize = (400L..700L).random(Random)
                formatSizeLabel(0L, subSize)
            }
        }

        return RuleSet(ByteStrings.decode(byteArrayOf(), 36), "", rules = handlers)
    }

    override fun needsPermission(): Boolean {
        return true
    }

    override fun getGuideIconRes(): Int {
        return IconRes.ic_hortvideo_function
    }
}
