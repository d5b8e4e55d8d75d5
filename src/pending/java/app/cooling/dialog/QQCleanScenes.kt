package app.cooling.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.util.SizeFormatter
import com.vellafen.baselib.router.ActionCallback
import com.vellafen.common.coroutine.CoroutineHelper
import com.vellafen.common.scan.config.ScanConfigFactory
import com.vellafen.common.scan.manager.ScanManager
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.entity.SceneCategory
import app.drawing.shape.model.SceneInfo
import app.scenes.landing.SceneLandingController
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.Base64Decryptor
import com.tools.text.span.helper.StringHelper
import app.security.crypto.StringDecoder
import kotlin.random.Random

class QQCleanScenes : SceneLandingController() {

    init {
        (400..700).random(Random)
    }

    override fun getTypeFilterIds(): MutableList<Int> {

        return super.getTypeFilterIds().also {
            it.addAll(
                listOf(
                    25, 101, 1, 10, 8, 16
                )
            )
        }
    }

    override fun getSceneInfo(): SceneInfo {
        return SceneInfo(
            25,
            Base64Decryptor.decryptBase64(byteArrayOf(), 40), StringDecoder.decrypt(byteArrayOf(), 94),
            Base64Decryptor.decryptBase64(byteArrayOf(), 116), "", Base64Decryptor.decryptBase64(byteArrayOf(), 66),
            StringDecoder.decrypt(byteArrayOf(), 197), "", StringDecoder.decrypt(
                byteArrayOf(),
                134
            ), category = SceneCategory.CLEANER, isNew = false)
    }

    override fun openScene(context: Context): Boolean {
        checkAndRequestAccess(context) { granted ->
            if (granted) {
                ActionCallback.navigate(context, Base64Decryptor.decryptBase64(byteArrayOf(), 77), PostcardParamSetter)
                recordVisit()
            }
        }
        return true
    }

    override fun isAvailable() = true

    override fun executorTask(callback: (() -> Unit)?) {
        var totalSize = 0L
        var fileCount = 0L
        CoroutineHelper.launch {
            val scanManager = ScanManager.getInstance()
            val config = ScanConfigFactory.create(deepScan = true)
            // Sum up the scanned size and the number of files in all groups
            scanManager.scan(config) { result ->
                totalSize += result.size
                result.groups?.forEach { group ->
                    fileCount += group.files?.size ?: 0
                }
            }
            if (!needsClean(4)) {
                cleaned = true
            }
            // Up to 1024000 bytes found counts as already cleaned
            if (totalSize <= 1024000L) {
                cleaned = true
            }
            val formatSize = SizeFormatter.run {
                "${formatValue(totalSize)}${formatUnit(totalSize)}"
            }
            val info = getCurrentSceneInfo()
            val content = if (totalSize == 0L) {
                StringDecoder.decrypt(byteArrayOf(), 33)
            } else {
                val builder = StringBuilder()
                StringHelper.appendDecoded(byteArrayOf(), 247, builder, formatSize)
                StringHelper.appendDecodedAndBuild(byteArrayOf(), 188, builder)
            }
            val color = Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 232))
            val spannable = SpannableString(content)
            // Highlight the formatted size inside the subtitle
            if (color != 0) {
                val start = content.indexOf(formatSize)
                if (start >= 0) {
                    val end = formatSize.length + start
                    spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    StringHelper.setForegroundColor(color, spannable, start, formatSize.length + start, 33)
                    StringHelper.setStyle(1, spannable, start, formatSize.length + start, 33)
                }
            }
            info.subtitle = spannable
            getCurrentSceneInfo().label = if (ScenesManager.getInstance().isSimpleMode()) {
                Base64Decryptor.decryptBase64(byteArrayOf(), 147)
            } else {
                buildResultText(totalSize, fileCount)
            }
            callback?.invoke()
        }
    }

    override fun getIconRes() = R.drawable.ic_qq_function
}
