/*
 * Configures a Wi-Fi scene landing by overriding the hooks of SceneLandingController. It supplies
 * a server endpoint, extends the base type filter list, and builds a SceneInfo whose extra field
 * carries a styled tips text. It also hosts SecurityCheckFragment in the given container and
 * reports its result through the supplied callback.
 */
package app.cooling.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.crash.FragmentDialogShower
import app.drawing.shape.IconRes
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.media.download.ResultCallback
import app.scenes.landing.SceneLandingController
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as TextDecoder
import app.securitycheck.ui.SecurityCheckFragment
import app.security.crypto.StringDecoder as SpanHelper
import com.vellafen.sceneslib.entity.SceneCategory

class WifiSceneCard : SceneLandingController() {


    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            "",
            Base64Decryptor.decrypt(byteArrayOf(), 14),
            null,
            IntPair(0, 31),
            null
        )
    }

    override fun getTypeFilterIds(): MutableList<Int> {
        val types = super.getTypeFilterIds()
        // Appends 11 and 6 to the list returned by the base class without deduplicating, so an id
        // the base already holds appears twice.
        types.addAll(listOf(11, 6))
        return types
    }

    override fun createSceneInfo(): SceneInfo {
        val content = Base64Decryptor.decrypt(byteArrayOf(), 168)
        val highlight = Base64Decryptor.decrypt(byteArrayOf(), 223)
        // Color.parseColor throws IllegalArgumentException on an unparseable string, and a parsed
        // value of 0 (fully transparent black) skips all styling below.
        val color = Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 221))
        val tips = SpannableString(content)
        // Enlarge, color and emphasize the highlighted part of the tips text
        if (color != 0) {
            // indexOf returns -1 when the highlight is absent, which leaves the tips unstyled
            // instead of passing an invalid span range.
            val start = content.indexOf(highlight)
            if (start >= 0) {
                val end = highlight.length + start
                // The size is 30 dip. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span
                // does not grow over text inserted at either edge.
                tips.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setColorSpan(color, tips, start, highlight.length + start, 33)
                SpanHelper.setStyleSpan(1, tips, start, highlight.length + start, 33)
            }
        }
        return SceneInfo(
            11,
            TextDecoder.decode(byteArrayOf(), 51),
            TextDecoder.decode(byteArrayOf(), 20),
            TextDecoder.decode(byteArrayOf(), 129),
            "",
            TextDecoder.decode(byteArrayOf(), 78),
            Base64Decryptor.decrypt(byteArrayOf(), 37),
            TextDecoder.decode(byteArrayOf(), 248),
            TextDecoder.decode(byteArrayOf(), 68),
            category = SceneCategory.WIFI,
            extra = tips,
        )
    }

    override fun showFragmentWithCallback(
        fragmentAct: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        val fragment = SecurityCheckFragment()
        // The listener is set before the fragment is shown, so it is already in place when the
        // fragment starts.
        fragment.loadingListener = callback
        // The fragment is placed in the container view's id with an empty tag.
        FragmentDialogShower.showFragment(fragmentAct.supportFragmentManager, fragment, container.id, "")
    }

    override fun getGuideIconRes(): Int = IconRes.ic__safe_function
}
