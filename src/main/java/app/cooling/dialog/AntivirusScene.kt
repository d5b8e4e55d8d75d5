/*
 * Builds the settings for an antivirus scene by overriding SceneLandingController hooks: scene
 * info with a styled description, a rule set of three timed steps, a guide icon, a range selector
 * and a type filter list. Each hook builds a new object from decoded strings and fixed numbers and
 * keeps no state between calls.
 */
package app.cooling.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import kotlinx.coroutines.delay as delayMillis
import app.drawing.shape.R
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import com.vellafen.sceneslib.entity.SceneCategory
import app.security.crypto.StringDecoder as KeyedByteDecoder

class AntivirusScene: SceneLandingController() {


    /**
     * Decodes the scene's text fields, styles the first match of highLight1 inside source, and
     * passes the styled text as extra on a pinned SceneInfo.
     */
    override fun createSceneInfo(): SceneInfo {
        val sceneName = KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 94)
        val desc = Base64Decryptor.decryptBase64(byteArrayOf(), 148)
        val imgBg = KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 219)
        val type = KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 89)
        val skuTestData = Base64Decryptor.decryptBase64(byteArrayOf(), 93)
        val guidePage = KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 107)
        val guideFlag = KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 223)

        val functionType = SceneCategory.CLEANER
        val source = KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 88)
        val highLight1 = Base64Decryptor.decryptBase64(byteArrayOf(), 35)
        val highLight = Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 206))

        var target: SpannableString = SpannableString(source)
        // A parsed color of 0 skips styling, and so does a highLight1 that is not found in source,
        // because indexOf then returns -1.
        if (highLight != 0) {
            val startIndex = source.indexOf(highLight1)
            if (startIndex != -1) {
                // endIndex is exclusive: a match at index 4 with length 6 gives the range 4 to 10.
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays unstyled.
                val endIndex = startIndex + highLight1.length
                // Enlarge, color and bold the highlighted part of the description
                target = target.apply {
                    // The second argument makes 30 a size in density-independent pixels.
                    this.setSpan(AbsoluteSizeSpan(30, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    SpanHelper.setColorSpan(highLight, this, startIndex, startIndex + highLight1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    SpanHelper.setStyleSpan(Typeface.BOLD, this, startIndex, startIndex + highLight1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // The id 23 is the same value that getTypeFilterIds appends.
        val sceneData = SceneInfo(23, sceneName,desc,imgBg,"",type,skuTestData,guidePage,guideFlag,category =  functionType,extra = target, pinned = true)
        return sceneData
    }
    /**
     * Each handler suspends for 700 ms and then returns true, so three steps run one after another
     * take about 2.1 s. The order of the add calls sets their order in the list.
     */
    override fun createPermissionHelper(): RuleSet {
        val permissionList = mutableListOf<NamedHandler>()
        val permission1 = NamedHandler(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 47)) {
            delayMillis(700)
            true
        }
        val permission2 = NamedHandler(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 235)) {
            delayMillis(700)
            true
        }
        val permission3 = NamedHandler(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 14)) {
            delayMillis(700)
            true
        }

        permissionList.add(permission1)
        permissionList.add(permission2)
        permissionList.add(permission3)


        val permissionHelper = RuleSet(Base64Decryptor.decryptBase64(byteArrayOf(), 120),"",permissionList)
        return permissionHelper
    }

    override fun getGuideIconRes(): Int {
        return R.drawable.ic_antivirus_function
    }


    override fun createRangeSelector(): ServerEndpoint {
        // The two IntPair ranges meet at 63: the first ends where the second begins.
        return ServerEndpoint("", Base64Decryptor.decryptBase64(byteArrayOf(), 86), null, IntPair(0, 63), IntPair(63, 93))
    }

    override fun getTypeFilterIds(): MutableList<Int> {
        // Adds 23 to the base class list without checking whether it is already there.
        val typeIds = super.getTypeFilterIds()
        typeIds.addAll(mutableListOf(23))
        return typeIds

    }
}
