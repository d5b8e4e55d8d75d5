/*
 * Supplies the content and fragments for one landing scene that a base landing controller drives.
 * createSceneInfo assembles a SceneInfo record with id 19, the same id this controller adds to its
 * type filter list, and attaches a spannable tag line as its extra content. The two show methods
 * each put a different fragment into the caller's container view, and only the second hands the
 * caller's finish callback to its fragment.
 */
package app.cooling.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback
import app.crash.FragmentDialogShower
import app.drawing.shape.IconRes
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.RankedItem
import app.drawing.shape.model.SceneInfo
import app.landing.header.EnvelopeHeaderFragment
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class EnvelopeTestLanding : SceneLandingController() {
    override fun createSceneInfo(): SceneInfo {
        val type = ooO0o0oO.oo000oo0(byteArrayOf(), 32)
        val bg = Base64Decryptor.decryptBase64(byteArrayOf(),192)
        val name1 = ooO0o0oO.oo000oo0(byteArrayOf(), 88)
        val name2 = ooO0o0oO.oo000oo0(byteArrayOf(), 7)
        val name = ooO0o0oO.oo000oo0(byteArrayOf(), 196)
        val des = ooO0o0oO.oo000oo0(byteArrayOf(), 164)
        val builder = StringBuilder()
            .append(ooO0o0oO.oo000oo0(byteArrayOf(), 192))
            .append((10..20).random())
        val guide = SpanHelper.appendDecoded(byteArrayOf(), 218, builder)
        val price = ooO0o0oO.oo000oo0(byteArrayOf(), 162)
        val tags = ooO0o0oO.oo000oo0(byteArrayOf(), 201)
        val tagsHighlight = ooO0o0oO.oo000oo0(byteArrayOf(), 195)
        // Color.parseColor throws IllegalArgumentException on an unrecognised color string, which
        // would abort the whole scene build.
        val tagsTextColor = Color.parseColor(ooO0o0oO.oo000oo0(byteArrayOf(), 99))
        val tagsSpan = SpannableString(tags)
        // Enlarge, color and bold the highlighted part of the tags
        if (tagsTextColor != 0) {
            // indexOf finds only the first occurrence, so later repeats of the highlight stay
            // unstyled.
            val start = tags.indexOf(tagsHighlight)
            if (start >= 0) {
                // End is exclusive: for tags "abcdef" and highlight "cd", start is 2 and end is 4.
                val end = tagsHighlight.length + start
                // The size is 30 in dip because the second argument is true, and flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                tagsSpan.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setColorSpan(tagsTextColor, tagsSpan, start, tagsHighlight.length + start, 33)
                SpanHelper.setStyleSpan(1, tagsSpan, start, tagsHighlight.length + start, 33)
            }
        }
        return SceneInfo(
            19,
            type,
            bg,
            name1,
            name2,
            name,
            des,
            guide,
            price,
            extra = tagsSpan,
            pinned = true
        )
    }

    override fun getTypeFilterIds(): MutableList<Int> {
        val list = super.getTypeFilterIds()
        // This appends 19 to whatever ids the parent returns.
        list.addAll(mutableListOf(19))
        return list
    }

    lateinit var modelList: List<RankedItem>
    override fun getGuideIconRes(): Int = IconRes.ic_redpacket_function

    override fun showStyledFragment(act: FragmentActivity, showView: ViewGroup, style: ScenesLandingStyle) {
        val shower = FragmentDialogShower
        val fragment = EnvelopeHeaderFragment()
        shower.showFragment(
            act.supportFragmentManager,
            fragment,
            showView.id,
            tag = ""
        )
    }

    override fun showFragmentWithCallback(act: FragmentActivity, showView: ViewGroup, finishCallback: ResultCallback<Boolean>) {
        val shower = FragmentDialogShower
        // The callback is set before the fragment is shown, so it is already in place when the
        // fragment starts.
        val fragment = EnvelopeTestFragment().apply { this.finishCallback = finishCallback }
        shower.showFragment(
            act.supportFragmentManager,
            fragment,
            showView.id,
            tag = ""
        )
    }
}
