/*
 * Scans for junk in a coroutine when the scene completes, then hides the scene if the target app
 * is missing or the total is small. It also builds a styled label that highlights the formatted
 * size and writes it into sceneInfo before invoking the callback. createSceneInfo supplies the
 * scene's fixed fields, getTypeFilterIds extends the parent's filter list, and openScene navigates
 * only after access is granted.
 */
package app.cooling.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.util.SizeFormatter
import app.storage.files.ScopeHelper
import app.junk.client.JunkClient
import app.scan.ClientFactory
import app.network.connectivity.navigateWithCallback
import app.drawing.shape.IconRes
import app.drawing.shape.model.SceneInfo
import com.vellafen.sceneslib.entity.SceneCategory
import app.scenes.landing.SceneLandingController
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as TextDecoder
import app.security.crypto.StringDecoder as TextHelper
import kotlin.random.Random
import app.security.crypto.StringDecoder as StringCipher

open class WechatCleanScenes : SceneLandingController() {

    override fun getGuideIconRes() = IconRes.ic_wechat_function
    override fun onCompleted(callback: (() -> Unit)?) {
        var junkSize : Long = 0L        //  扫描到的总垃圾大小
        var junkFile : Long = 0L        //  扫描到的文件个数

        // 扫描垃圾，用于显示扫描到的垃圾大小以及数量
        ScopeHelper.launch {
            val junkClient = JunkClient.instance
            // The lambda runs per scan result, adding each item's child count to junkFile; a null
            // item list or null children adds nothing.
            junkClient.scan(ClientFactory.newSmallClient(full = true)) {
                junkSize += it.timestamp
                it.items?.forEach { item ->
                    junkFile += item.children?.size ?: 0
                }
            }
            // Either check alone sets excluded, and nothing here resets it to false.
            if (!isTargetAppInstalled(2)) {
                excluded = true
            }
            // The boundary is inclusive: 1024000 excludes the scene, 1024001 passes this check.
            if (junkSize <= 1024000L) {
                excluded = true
            }

            // Value and unit are joined without a separator, and this exact text is searched for
            // in the label to place the spans.
            val sizeText = SizeFormatter.getSizeValue(junkSize) + SizeFormatter.getSizeUnit(junkSize)

            val sceneInfo = sceneInfo

            val label =
                if (junkSize == 0L) StringCipher.decode(byteArrayOf(), 92) else StringBuilder().let {
                    TextHelper.appendDecoded(byteArrayOf(), 147, it, sizeText)
                    TextHelper.buildDecoded(byteArrayOf(), 190, it)
                }

            val tempSpannable = SpannableString(label)

            // indexOf gives -1 when the label lacks sizeText, as in the zero-size branch, and the
            // begin check below then skips all styling.
            val startIndex = label.indexOf(sizeText)

            val labelColor = Color.parseColor(StringCipher.decode(byteArrayOf(), 19))

            // A parsed color of 0 skips every span, leaving the label plain.
            if (labelColor != 0) {
                tempSpannable.apply {
                    val begin = startIndex
                    val end = startIndex + sizeText.length
                    if (begin >= 0) {
                        //设置字体大小、颜色及加粗
                        setSpan(
                            AbsoluteSizeSpan(30, true),
                            begin,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        TextHelper.setColorSpan(
                            labelColor,
                            tempSpannable,
                            begin,
                            begin + sizeText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        TextHelper.setStyleSpan(
                            Typeface.BOLD,
                            tempSpannable,
                            begin,
                            begin + sizeText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // extra carries the styled text, while label below receives a plain string.
            sceneInfo.extra = tempSpannable
            sceneInfo.apply {
                // When ScenesManager is enabled, a fixed decoded label replaces the
                // formatSizeLabel text built from size and file count.
                label = (
                    if (ScenesManager.getInstance().isEnabled()) StringCipher.decode(byteArrayOf(), 118) else formatSizeLabel(
                        junkSize,
                        junkFile
                    )
                )
            }
            // The callback fires only after the scan and label updates finish inside the launched
            // coroutine, not when onCompleted returns.
            callback?.invoke()
        }
    }

    override fun getTypeFilterIds(): MutableList<Int> {
        // The six ids are appended to the parent's list, and duplicates are not removed.
        return super.getTypeFilterIds().apply {
            addAll(
                arrayListOf(
                    21,
                    100,
                    1,
                    10,
                    8,
                    16
                )
            )
        }
    }

    override fun createSceneInfo(): SceneInfo {
        (400..700).random(Random)
        return SceneInfo(
            21,
            TextDecoder.decode(byteArrayOf(), 33),
            TextDecoder.decode(byteArrayOf(), 31),
            StringCipher.decode(byteArrayOf(), 250),
            "",
            TextDecoder.decode(byteArrayOf(), 165),
            TextDecoder.decode(byteArrayOf(), 76),
            "",
            StringCipher.decode(byteArrayOf(), 117),
            category = SceneCategory.CLEANER,
            pinned = false
        )
    }


    override fun openScene(context: Context): Boolean {
        // openScene returns true at once; navigation and recordVisit run only if the access
        // callback reports true.
        checkAndRequestAccess(context) {
            if (it) {
                navigateWithCallback(
                    context,
                    TextDecoder.decode(byteArrayOf(), 234)
                ) { }
                // The visit is recorded right after navigation starts, without waiting for its
                // empty completion lambda.
                recordVisit()
            }
        }
        return true
    }
}
