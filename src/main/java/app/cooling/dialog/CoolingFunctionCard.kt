/*
 * Configures a cooling scene card for the landing controller. getTypeFilterIds widens the
 * inherited filter, createRangeSelector supplies an endpoint with two integer ranges, and
 * createSceneInfo builds a SceneInfo from decoded strings. The SceneInfo's extra field is a notice
 * in which one phrase is styled. showFragmentWithCallback hands the caller's callback to a
 * CoolDownFragment before placing it in the given container, so results flow back through that
 * callback.
 */
package app.cooling.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback
import app.scenes.landing.SceneLandingController
import app.crash.FragmentDialogShower
import app.coolDown.ui.CoolDownFragment
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.drawing.shape.model.IntPair
import app.security.crypto.Base64Decryptor
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import app.drawing.shape.IconRes

class CoolingFunctionCard : SceneLandingController() {

    override fun getTypeFilterIds(): MutableList<Int>
        = super.getTypeFilterIds().apply {
            // These ids are appended to the parent's list, so an id the parent already holds
            // appears twice; 2 is the type that createSceneInfo uses.
            addAll(listOf(2, 13))
        }

    /**
     * The two IntPair ranges are adjacent, since the second starts at 66 where the first ends.
     */
    override fun createRangeSelector(): ServerEndpoint
        = ServerEndpoint(
            "",
            Base64Decryptor.decryptBase64(byteArrayOf(), 202),
            null,
            IntPair(0, 66),
            IntPair(66, 92)
        )

    override fun createSceneInfo(): SceneInfo
        {
            val pkgName = Base64Decryptor.decryptBase64(byteArrayOf(), 146)
            val actName = Base64Decryptor.decryptBase64(byteArrayOf(), 31)
            val target = Base64Decryptor.decryptBase64(byteArrayOf(), 212)
            val entryActName = ooO0o0oO.oo000oo0(byteArrayOf(), 139)
            val title = Base64Decryptor.decryptBase64(byteArrayOf(), 9)
            val description = Base64Decryptor.decryptBase64(byteArrayOf(), 8)
            val iconUrl = ooO0o0oO.oo000oo0(byteArrayOf(), 232)
            val label = ooO0o0oO.oo000oo0(byteArrayOf(), 81)
            val spaceMsg = Base64Decryptor.decryptBase64(byteArrayOf(), 5)
            val highlight = Base64Decryptor.decryptBase64(byteArrayOf(), 161)
            val colorStr = ooO0o0oO.oo000oo0(byteArrayOf(), 110)
            // Color.parseColor throws IllegalArgumentException for a string it cannot recognise,
            // so createSceneInfo fails instead of building the card.
            val mColor = Color.parseColor(colorStr)
            val messageNotice = SpannableString(spaceMsg).apply {
                // A parsed value of 0, which is fully transparent black, skips all styling and
                // leaves the notice plain.
                if (mColor != 0) {
                    // 通过 highlight 文本在 messageNotice 中查找索引位置
                    val startIndex = spaceMsg.indexOf(highlight)
                    // indexOf returns only the first match, and it returns -1 when the phrase is
                    // absent, which also leaves the notice plain.
                    if (startIndex >= 0) {
                        // For example, a phrase of length 3 found at index 4 gives spans over 4 to
                        // 7, with the end excluded.
                        val endIndex = startIndex + highlight.length
                        // 字体大小：30dp
                        setSpan(AbsoluteSizeSpan(30, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // 字体颜色
                        setSpan(ForegroundColorSpan(mColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // 字体粗细：粗体
                        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // The parameter names differ from the local names: iconUrl fills label and label fills
            // tag, so check both sides when changing either.
            return SceneInfo(
                type = 2, key = pkgName, path = actName,
                subtitle = target, summary = entryActName, author = title,
                description = description, label = iconUrl, tag = label,
                extra = messageNotice, pinned = false
            )
        }

    override fun showFragmentWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        val fragment = CoolDownFragment().apply {
            // The callback is set before the fragment is shown, so it is in place once the
            // fragment starts.
            loadingCallback = callback
        }
        FragmentDialogShower.showFragment(activity.supportFragmentManager, fragment, container.id, "")
    }

    override fun getGuideIconRes(): Int = IconRes.ic_cooling_function

}
