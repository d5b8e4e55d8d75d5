/*
 * Customises the scene landing controller for one scene, with the id 14. createSceneInfo decodes
 * its texts and parses a color. It then styles the first match of one text inside the main text
 * and attaches that styled text to a WIFI-category SceneInfo. The two show methods each build a
 * network-check fragment and hand it to FragmentDialogShower with the parent view's id as the
 * container. The callback variant stores the caller's ResultCallback on its fragment before
 * showing it.
 */
package app.scenes.core.landing.base.impl

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback
import app.crash.FragmentDialogShower
import app.drawing.shape.IconRes
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.networkcheck.NetworkCheckFragment
import app.networkcheck.NetworkCheckFragment2
import app.security.crypto.StringDecoder as SpanHelper
import app.security.crypto.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class NewsListPresenter : SceneLandingController() {

    /**
     * Keeps every id the base controller returns and appends 14 to that same list, so the result
     * always contains the parent's ids first.
     */
    override fun getTypeFilterIds(): MutableList<Int> {
        val filterIds = super.getTypeFilterIds()
        filterIds.addAll(mutableListOf(14))
        return filterIds
    }

    /**
     * The two IntPair ranges share the boundary value 23; how they are read is decided by
     * ServerEndpoint.
     */
    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            "",
            StringDecoder.decode(byteArrayOf(), 237),
            IntPair(0, 23),
            IntPair(23, 116),
            null
        )
    }

    override fun createSceneInfo(): SceneInfo {
        val title = ooO0o0oO.oo000oo0(byteArrayOf(), 26)
        val basicRecommendText = StringDecoder.decode(byteArrayOf(), 225)
        val collapsedTitle = ooO0o0oO.oo000oo0(byteArrayOf(), 50)
        val subTitle = ooO0o0oO.oo000oo0(byteArrayOf(), 184)
        val userTitle = ooO0o0oO.oo000oo0(byteArrayOf(), 215)
        val buttonText = ooO0o0oO.oo000oo0(byteArrayOf(), 70)
        val steps = StringDecoder.decode(byteArrayOf(), 250)
        val tag = StringDecoder.decode(byteArrayOf(), 164)
        val mainTextDataStr = ooO0o0oO.oo000oo0(byteArrayOf(), 23)
        val cartSoldText = ooO0o0oO.oo000oo0(byteArrayOf(), 62)
        val colorCode = StringDecoder.decode(byteArrayOf(), 40)
        // Color.parseColor throws IllegalArgumentException for text it does not recognise, so a
        // bad color string makes this whole method fail instead of skipping the styling.
        val parseColor = Color.parseColor(colorCode)

        // Enlarge, color and bold the highlighted part of the main text
        val spStyledText = SpannableString(mainTextDataStr)
        // A parsed value of 0, for example from "#00000000", skips all styling and leaves the main
        // text plain.
        if (parseColor != 0) {
            // indexOf finds only the first occurrence. When the highlight text is absent it
            // returns -1 and no span is applied.
            val startIndex = mainTextDataStr.indexOf(cartSoldText)
            if (startIndex >= 0) {
                // For example, startIndex 5 and a length of 4 give an end of 9 (exclusive), so
                // characters 5 to 8 are styled.
                val endIndex = startIndex + cartSoldText.length
                // The size is 30 in dip because the second argument is true. EXCLUSIVE_EXCLUSIVE
                // stops text typed at either edge from joining the span.
                spStyledText.setSpan(
                    AbsoluteSizeSpan(30, true),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The color and bold spans recompute the same end value, so all three spans cover
                // exactly the same range.
                SpanHelper.setColorSpan(
                    color = parseColor,
                    text = spStyledText,
                    start = startIndex,
                    end = startIndex + cartSoldText.length,
                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setStyleSpan(
                    style = Typeface.BOLD,
                    text = spStyledText,
                    start = startIndex,
                    end = startIndex + cartSoldText.length,
                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val newsListMainStyledText =spStyledText
        // The id 14 is the same value appended in getTypeFilterIds.
        val sceneInfo = SceneInfo(
            14,
            title,
            basicRecommendText,
            collapsedTitle,
            subTitle,
            userTitle,
            buttonText,
            steps,
            tag,
            category = SceneCategory.WIFI,
            extra = newsListMainStyledText
        )
        return sceneInfo
    }

    override fun showStyledFragment(activity: FragmentActivity, parent: ViewGroup, style: ScenesLandingStyle) {
        // Passes parent.id as the container id and an empty tag.
        FragmentDialogShower.showFragment(activity.supportFragmentManager, NetworkCheckFragment(), parent.id, "")
    }

    override fun showFragmentWithCallback(activity: FragmentActivity, parent: ViewGroup, callback: ResultCallback<Boolean>) {
        // The callback is assigned before showFragment is called, so the fragment already holds it
        // when it is handed over.
        val networkCheckFragment2 = NetworkCheckFragment2().apply {
            resultCallback = callback
        }
        FragmentDialogShower.showFragment(activity.supportFragmentManager, networkCheckFragment2, parent.id, "")
    }

    /**
     * Uses the drawable id from IconRes as the guide icon.
     */
    override fun getGuideIconRes(): Int = IconRes.ic_prevent_function
}
