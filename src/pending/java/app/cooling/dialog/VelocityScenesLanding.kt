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
import app.scenes.core.IconRes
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

    override fun getTypeFilterIds(): MutableList<Int?> {
        return super.getTypeFilterIds().apply {
            addAll(listOf(12))
        }
    }

    override fun getGuideIconRes(): Int = IconRes.ic_velocity_function

    override fun randomSelect(): List<Int?> {
        if (ScenesManager.getInstance().enableAdvanceStyle){
            return CoroutineUtils.asIds(recentScenes).take(1)
        }
       return super.randomSelect()
    }

    override fun loadLandingFragment(activity: FragmentActivity, containerView: ViewGroup, orientation: ScenesLandingStyle) {
        if (ScenesManager.getInstance().enableAdvanceStyle){
            FragmentDialogShower.loadFragment(
                activity.supportFragmentManager,
                ReportFragment(),
                containerView.id,
                "")
            return
        }
        super.loadLandingFragment(activity, containerView, orientation)
    }

    override fun loadStyledFragment(activity: FragmentActivity, containerView: ViewGroup, orientation: ScenesLandingStyle) {
        if (ScenesManager.getInstance().enableAdvanceStyle){
            FragmentDialogShower.loadFragment(
                activity.supportFragmentManager,
                LandingReportFragment(),
                containerView.id,
                "")
        }else{
            FragmentDialogShower.loadFragment(
                activity.supportFragmentManager,
                ReportFragment(),
                containerView.id,
                "")
        }
    }

    override fun loadResultFragment(activity: FragmentActivity, containerView: ViewGroup, resultCallback: ResultCallback<Boolean>) {
        FragmentDialogShower.loadFragment(
            activity.supportFragmentManager,
            NetworkTestFragment.newInstance(resultCallback),
            containerView.id,
            "")
    }

    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            "",
            Base64Decryptor.decryptBase64(byteArrayOf(), 146),
            IntPair(
                startIndex = 0,
                endIndex = 33
            ),
            IntPair(
                startIndex = 33,
                endIndex = 52
            ),
            IntPair(
                startIndex = 52,
                endIndex = 69
            )
        )
    }

    override fun buildCardModel(): SceneInfo {
        return SceneInfo(
            scenesType =  12,
            scenesId = Base64Decryptor.decryptBase64(byteArrayOf(), 137),
            scenesTag = ooO0o0oO.oo000oo0(byteArrayOf(), 72),
            firstFeature = Base64Decryptor.decryptBase64(byteArrayOf(), 91),
            secondFeature = Base64Decryptor.decryptBase64(byteArrayOf(), 251),
            thridFeature = ooO0o0oO.oo000oo0(byteArrayOf(), 20),
            functionalTag = Base64Decryptor.decryptBase64(byteArrayOf(), 148),
            sceneDescription = SpanHelper.decryptAppend(
                byteArrayOf(),
                91,
                StringBuilder(Base64Decryptor.decryptBase64(byteArrayOf(), 230))
                    .append(IntRange(10, 20).random(Random.Default))
            ),
            secondFeatureTag = Base64Decryptor.decryptBase64(byteArrayOf(), 15),
            keywordTitle = SpannableString(ooO0o0oO.oo000oo0(byteArrayOf(), 137)).apply {
                val secKeyword = ooO0o0oO.oo000oo0(byteArrayOf(), 73)
                val secColor = Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 195))
                //关键词放大、着色并加粗
                if (secColor != Color.TRANSPARENT){
                    val keyIndex = this.indexOf(secKeyword)
                    if (keyIndex >= 0){
                        setSpan(AbsoluteSizeSpan(30, true),
                            keyIndex,
                            keyIndex + secKeyword.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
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
            keywordTitleEnabled = true
        )
    }
}
