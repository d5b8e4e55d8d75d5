/*
 * Configures a landing scene for network speed by overriding hooks of the base controller. It
 * extends the inherited type filter, supplies an endpoint with three integer ranges, builds scene
 * metadata whose text mostly comes from a string decoder, picks a guide icon and returns a rule
 * set of three named steps.
 */
package app.cooling.dialog

import app.security.crypto.StringDecoder as KeyedStringCipher
import app.security.crypto.StringDecoder as BuilderStringCipher
import app.drawing.shape.IconRes
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import kotlinx.coroutines.delay
import app.security.crypto.StringDecoder as StringCipher

class NetworkSpeedScenes : SceneLandingController() {

    override fun getTypeFilterIds(): MutableList<Int> {
        val ids = super.getTypeFilterIds()
        // Appends 4 and 9 after the inherited ids without checking for duplicates, so an id
        // already present would appear twice.
        ids.addAll(listOf(4, 9))
        return ids
    }

    override fun createRangeSelector(): ServerEndpoint {
        // The three ranges are contiguous: 0–40, 40–120 and 120–151, each starting at the previous
        // end value. The host is left empty.
        return ServerEndpoint(
            host = "",
            path = StringCipher.decode(byteArrayOf(), 98),
            primary = IntPair(0, 40),
            secondary = IntPair(40, 120),
            fallback = IntPair(120, 151),
        )
    }

    override fun createSceneInfo(): SceneInfo {
        // Type 4 is one of the ids added to the type filter above. The summary stays empty and the
        // scene is marked pinned.
        return SceneInfo(
            type = 4,
            key = KeyedStringCipher.decode(byteArrayOf(), 35),
            path = StringCipher.decode(byteArrayOf(), 52),
            subtitle = StringCipher.decode(byteArrayOf(), 117),
            summary = "",
            author = StringCipher.decode(byteArrayOf(), 209),
            description = StringCipher.decode(byteArrayOf(), 168),
            // The decoded prefix and a random number from 10 to 20 are handed to the decoder as a builder
            label = BuilderStringCipher.appendDecoded(
                byteArrayOf(),
                20,
                StringBuilder()
                    .append(StringCipher.decode(byteArrayOf(), 123))
                    .append(IntRange(10, 20).random())
            ),
            tag = KeyedStringCipher.decode(byteArrayOf(), 80),
            extra = StringCipher.decode(byteArrayOf(), 151),
            pinned = true
        )
    }

    override fun getGuideIconRes(): Int = IconRes.ic_networkacceleration_function

    override fun createPermissionHelper(): RuleSet {
        // Each step waits 700 ms and then reports success
        val rules = arrayListOf(
            NamedHandler(StringCipher.decode(byteArrayOf(), 103)) { delay(700L); true },
            NamedHandler(KeyedStringCipher.decode(byteArrayOf(), 60)) { delay(700L); true },
            NamedHandler(KeyedStringCipher.decode(byteArrayOf(), 235)) { delay(700L); true },
        )

        // The second argument is an empty string, and the three steps are passed through the named
        // rules parameter.
        return RuleSet(StringCipher.decode(byteArrayOf(), 193), "", rules = rules)
    }
}
