package app.cooling.dialog

import app.util.SizeFormatter
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.DrawableRes
import app.drawing.shape.model.SceneInfo
import app.junk.client.JunkClient
import app.network.connectivity.navigateWithCallback
import app.scan.ClientFactory
import app.scenes.landing.SceneLandingController
import app.storage.files.ScopeHelper
import com.vellafen.sceneslib.entity.SceneCategory
import app.security.crypto.StringDecoder as KeyedByteDecoder

// 微信变速

class WechatSpeedScene : SceneLandingController() {

    override fun onCompleted(onFinish: (() -> Unit)?) {
        var junkSize = 0L
        ScopeHelper.launch {
            JunkClient.getInstance().scan(ClientFactory.newSmallClient(null, true)) {
                junkSize += it.timestamp
            }
            if (!isPackageInstalled(2)) exclude_others = true
            if (junkSize <= 1024 * 1000) exclude_others = true
            val show = SizeFormatter.getSizeValue(junkSize) + SizeFormatter.getSizeUnit(junkSize)
            val content = if (junkSize == 0L) {
                ListenerHost.OnRecyclerViewListener.ContentBuilder.decryptBase64(byteArrayOf(), 180)
            } else {
                val builder = StringBuilder()
                ListenerHost.OnRecyclerViewListener.appendDecoded(byteArrayOf(), 59, builder, show)
                ListenerHost.OnRecyclerViewListener.appendDecodedAndBuild(byteArrayOf(), 91, builder)
            }
            val highlight = show.toString()
            val color = Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 165))
            val spannable = SpannableString(content)
            // Enlarge, color and bold the size inside the text
            if (color != 0) {
                val start = content.indexOf(highlight)
                if (start >= 0) {
                    spannable.setSpan(AbsoluteSizeSpan(30, true), start, highlight.length + start, 33)
                    ListenerHost.OnRecyclerViewListener.setColorSpan(
                        color,
                        spannable,
                        start,
                        highlight.length + start,
                        33
                    )
                    ListenerHost.OnRecyclerViewListener.setStyleSpan(
                        1,
                        spannable,
                        start,
                        highlight.length + start,
                        33
                    )
                }
            }
            sceneInfo.extra = spannable
            onFinish?.invoke()
        }
    }

    override fun getTypeFilterIds(): List<Int> {
        return buildList {
            addAll(super.getTypeFilterIds())
            addAll(listOf(1, 10, 16, 8))
        }
    }

    override fun createConfig(): SceneInfo {
        (400..700).random()
        return SceneInfo(
            pageResId = 3,
            middleBtnText = KeyedByteDecoder.decode(byteArrayOf(), 167),
            smallTitleText = ListenerHost.OnRecyclerViewListener.ContentBuilder.decryptBase64(byteArrayOf(), 204),
            bigTitleText = KeyedByteDecoder.decode(byteArrayOf(), 144),
            bigTitleTextUnit = "",
            guideDescriptionText = ListenerHost.OnRecyclerViewListener.ContentBuilder.decryptBase64(byteArrayOf(), 163),
            pageTitleText = ListenerHost.OnRecyclerViewListener.ContentBuilder.decryptBase64(byteArrayOf(), 236),
            permissionDesBtn1Text = KeyedByteDecoder.decode(byteArrayOf(), 27),
            permissionDesBtn2Text = KeyedByteDecoder.decode(byteArrayOf(), 120),
            categoryId = SceneCategory.WIFI,
            showGuide = true
        )
    }

    override fun openScene(context: Context): Boolean {
        checkAndRequestAccess(context) { isOK ->
            if (isOK) {
                context.navigateWithCallback(
                    KeyedByteDecoder.decode(byteArrayOf(), 92),
                    WechatFunctionPostcard
                )
                recordVisit()
            }
        }
        return true
    }

    @DrawableRes
    override fun getGuideIconRes(): Int {
        return R.drawable.ic_wechat_function
    }

}
