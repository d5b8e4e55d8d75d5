/*
 * Customises the base scene landing controller for scene type 12, the type that both the filter
 * list and the scene info use. Most overrides read ScenesManager's enableAdvanceStyle flag each
 * time they are called. That flag picks which report fragment is placed into the caller's
 * container view and how scene ids are chosen. The two factory methods build fixed data from
 * decoded strings. The network test path, which reports back through a callback, does not depend
 * on the flag.
 */
package app.cooling.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.util.CoroutineUtils
import app.crash.FragmentDialogShower
import app.media.download.ResultCallback
import app.drawing.shape.IconRes
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.landing.header.LandingReportFragment
import app.scenes.landing.fragment.ReportFragment
import app.networktest.taskdata.NetworkTestFragment
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

/**
 * 网速着陆
 */
class VelocityScenesLanding : SceneLandingController(){

    /**
     * The base list is extended in place by apply and then returned, so type 12 is added to
     * whatever ids the superclass supplies.
     */
    override fun getTypeFilterIds(): MutableList<Int> {
        return super.getTypeFilterIds().apply {
            addAll(listOf(12))
        }
    }

    override fun getGuideIconRes(): Int = IconRes.ic_velocity_function

    /**
     * With the advance style, at most one id is returned, the first one derived from the recent
     * scenes; take(1) yields an empty list if there are none.
     */
    override fun pickRandomIds(): List<Int> {
        if (ScenesManager.getInstance().enableAdvanceStyle){
            return CoroutineUtils.asIds(getRecentSceneIds()).take(1)
        }
       return super.pickRandomIds()
    }

    /**
     * The early return means the base landing is skipped entirely when the advance style is on.
     */
    override fun showLandingFragment(activity: FragmentActivity, containerView: ViewGroup, orientation: ScenesLandingStyle) {
        if (ScenesManager.getInstance().enableAdvanceStyle){
            FragmentDialogShower.showFragment(
                activity.supportFragmentManager,
                ReportFragment(),
                containerView.id,
                "")
            return
        }
        super.showLandingFragment(activity, containerView, orientation)
    }

    /**
     * Unlike showLandingFragment, the superclass is never called here; each branch shows one of
     * the two report fragments.
     */
    override fun showStyledFragment(activity: FragmentActivity, containerView: ViewGroup, orientation: ScenesLandingStyle) {
        if (ScenesManager.getInstance().enableAdvanceStyle){
            FragmentDialogShower.showFragment(
                activity.supportFragmentManager,
                LandingReportFragment(),
                containerView.id,
                "")
        }else{
            FragmentDialogShower.showFragment(
                activity.supportFragmentManager,
                ReportFragment(),
                containerView.id,
                "")
        }
    }

    override fun showFragmentWithCallback(activity: FragmentActivity, containerView: ViewGroup, resultCallback: ResultCallback<Boolean>) {
        // The callback is assigned inside also, before the fragment reaches FragmentDialogShower,
        // so it is already set when the fragment is shown.
        FragmentDialogShower.showFragment(
            activity.supportFragmentManager,
            NetworkTestFragment().also { it.resultCallback = resultCallback },
            containerView.id,
            "")
    }

    /**
     * The three ranges are contiguous, 0–33, 33–52 and 52–69, each starting where the previous one
     * ends.
     */
    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            "",
            Base64Decryptor.decryptBase64(byteArrayOf(), 146),
            IntPair(
                first = 0,
                second = 33
            ),
            IntPair(
                first = 33,
                second = 52
            ),
            IntPair(
                first = 52,
                second = 69
            )
        )
    }

    override fun createSceneInfo(): SceneInfo {
        // The label's prefix gets a random integer appended from the closed range 10 to 20, e.g.
        // 14, before the whole builder is passed to SpanHelper.decryptAppend.
        return SceneInfo(
            type =  12,
            key = Base64Decryptor.decryptBase64(byteArrayOf(), 137),
            path = ooO0o0oO.oo000oo0(byteArrayOf(), 72),
            subtitle = Base64Decryptor.decryptBase64(byteArrayOf(), 91),
            summary = Base64Decryptor.decryptBase64(byteArrayOf(), 251),
            author = ooO0o0oO.oo000oo0(byteArrayOf(), 20),
            description = Base64Decryptor.decryptBase64(byteArrayOf(), 148),
            label = SpanHelper.decryptAppend(
                byteArrayOf(),
                91,
                StringBuilder(Base64Decryptor.decryptBase64(byteArrayOf(), 230))
                    .append(IntRange(10, 20).random(Random.Default))
            ),
            tag = Base64Decryptor.decryptBase64(byteArrayOf(), 15),
            extra = SpannableString(ooO0o0oO.oo000oo0(byteArrayOf(), 137)).apply {
                val secKeyword = ooO0o0oO.oo000oo0(byteArrayOf(), 73)
                // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                // string; a transparent result turns the highlighting off.
                val secColor = Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 195))
                //关键词放大、着色并加粗
                if (secColor != Color.TRANSPARENT){
                    // indexOf returns -1 when the keyword is absent, which skips all spans; only
                    // the first occurrence is styled.
                    val keyIndex = this.indexOf(secKeyword)
                    if (keyIndex >= 0){
                        // The true flag makes 30 a dip size. For example, a 4‑character keyword at
                        // index 5 is styled over indices 5 to 8, because the end index 9 is
                        // exclusive.
                        setSpan(AbsoluteSizeSpan(30, true),
                            keyIndex,
                            keyIndex + secKeyword.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // All three spans share the same range, and with EXCLUSIVE_EXCLUSIVE, text
                        // inserted at either edge is not styled.
                        setSpan(
                            ForegroundColorSpan(secColor),
                            keyIndex,
                            keyIndex + secKeyword.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            keyIndex,
                            keyIndex + secKeyword.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            },
            pinned = true
        )
    }
}
