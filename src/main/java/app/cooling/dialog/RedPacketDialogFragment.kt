/*
 * Sets up one scene landing screen by overriding the SceneLandingController hooks. createSceneInfo
 * supplies the scene's display and routing data. createPermissionHelper supplies a RuleSet of
 * three named steps, and createRangeSelector supplies a ServerEndpoint. getTypeFilterIds adds to
 * the parent's type filters. Each hook builds a new object on every call, so the class keeps no
 * state of its own. The type value 26 used in SceneInfo is also added to the filter ids.
 */
package app.cooling.dialog

import app.security.crypto.StringDecoder as ByteStrings
import app.drawing.shape.IconRes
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

    /**
     * ByteStrings and StringDecoder are the same class imported under two names, so both spellings
     * call the same decode.
     */
    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            type = 26,
            key = ByteStrings.decode(byteArrayOf(), 27),
            path = ByteStrings.decode(byteArrayOf(), 126),
            subtitle = StringDecoder.decode(byteArrayOf(), 19),
            summary = "",
            author = ByteStrings.decode(byteArrayOf(), 168),
            description = StringDecoder.decode(byteArrayOf(), 228),
            label = ByteStrings.decode(byteArrayOf(), 230),
            tag = ByteStrings.decode(byteArrayOf(), 93),
            category = SceneCategory.CLEANER,
            extra = StringDecoder.decode(byteArrayOf(), 127),
            pinned = true,
        )
    }

    /**
     * Each action returns true unconditionally after its delay. If the three steps run one after
     * another, the whole set takes at least 2.1 s (3 × 700 ms).
     */
    override fun createPermissionHelper(): RuleSet {
        // Each step waits 700 ms and then reports success.
        return RuleSet(
            region = ByteStrings.decode(byteArrayOf(), 222),
            name = "",
            rules = arrayListOf(
                NamedHandler(
                    name = ByteStrings.decode(byteArrayOf(), 241),
                    action = { CoroutineUtils.delay(700); true }
                ),
                NamedHandler(
                    name = StringDecoder.decode(byteArrayOf(), 110),
                    action = { CoroutineUtils.delay(700); true }
                ),
                NamedHandler(
                    name = ByteStrings.decode(byteArrayOf(), 143),
                    action = { CoroutineUtils.delay(700); true }
                ),
            )
        )
    }

    /**
     * Only secondary is set, to IntPair(0, 35). Primary and fallback are null, so any code that
     * reads them must handle null.
     */
    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            host = "",
            path = ByteStrings.decode(byteArrayOf(), 132),
            primary = null,
            secondary = IntPair(0, 35),
            fallback = null,
        )
    }

    /**
     * The parent's list is changed in place through apply and then returned, so a parent list of
     * [1] becomes [1, 26, 4]. Duplicates are not removed: 26 appears twice if the parent already
     * contains it.
     */
    override fun getTypeFilterIds(): MutableList<Int> {
        val listOf = super.getTypeFilterIds().apply {
            addAll(arrayOf(26, 4).asList())
        }
        return listOf
    }
}

/**
 * The alias is only a second name, so SingleSpeedScenes and RedPacketDialogFragment are the same
 * class with the same overrides.
 */
typealias SingleSpeedScenes = RedPacketDialogFragment
