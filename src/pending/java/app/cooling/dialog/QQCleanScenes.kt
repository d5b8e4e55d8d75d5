/*
 * Defines a cleaner scene that scans storage, decides whether to hide itself, and builds its
 * styled subtitle and label. createSceneInfo supplies the fixed scene data, and openScene asks for
 * access and, once granted, navigates using PostcardParamSetter and records the visit. onCompleted
 * does its work inside a launched coroutine: it totals the scan results, may set excluded, writes
 * extra and label on sceneInfo, and only then calls the callback.
 */
package app.cooling.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.util.SizeFormatter
import app.network.connectivity.navigateWithCallback
import app.storage.files.ScopeHelper as CoroutineHelper
import app.scan.ClientFactory as ScanConfigFactory
import app.junk.client.JunkClient as ScanManager
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.entity.SceneCategory
import app.drawing.shape.model.SceneInfo
import app.scenes.landing.SceneLandingController
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringHelper
import app.security.crypto.StringDecoder
import kotlin.random.Random

class QQCleanScenes : SceneLandingController() {

    init {
        (400..700).random(Random)
    }

    /**
     * Extends the parent's filter ids with six more; addAll appends them, so any id the parent
     * list already holds appears twice.
     */
    override fun getTypeFilterIds(): MutableList<Int> {

        return super.getTypeFilterIds().also {
            it.addAll(
                listOf(
                    25, 101, 1, 10, 8, 16
                )
            )
        }
    }

    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            25,
            Base64Decryptor.decryptBase64(byteArrayOf(), 40), StringDecoder.decrypt(byteArrayOf(), 94),
            Base64Decryptor.decryptBase64(byteArrayOf(), 116), "", Base64Decryptor.decryptBase64(byteArrayOf(), 66),
            StringDecoder.decrypt(byteArrayOf(), 197), "", StringDecoder.decrypt(
                byteArrayOf(),
                134
            ), category = SceneCategory.CLEANER, pinned = false)
    }

    /**
     * Returns true at once; navigation and recordVisit happen later, and only when the access
     * callback reports granted.
     */
    override fun openScene(context: Context): Boolean {
        checkAndRequestAccess(context) { granted ->
            if (granted) {
                navigateWithCallback(context, Base64Decryptor.decryptBase64(byteArrayOf(), 77), PostcardParamSetter)
                recordVisit()
            }
        }
        return true
    }

    override fun needsPermission() = true

    override fun onCompleted(callback: (() -> Unit)?) {
        // Both totals start at zero on each call and are updated by the scan lambda, then read
        // after scan returns.
        var totalSize = 0L
        var fileCount = 0L
        CoroutineHelper.launch {
            val scanManager = ScanManager.getInstance()
            val config = ScanConfigFactory.create(deepScan = true)
            // Sum up the scanned size and the number of files in all groups
            scanManager.scan(config) { result ->
                totalSize += result.timestamp
                result.items?.forEach { group ->
                    fileCount += group.children?.size ?: 0
                }
            }
            // Either check can set excluded, but neither clears it, so excluded stays true if it
            // was already true.
            if (!isTargetAppInstalled(4)) {
                excluded = true
            }
            // Up to 1024000 bytes found counts as already cleaned
            if (totalSize <= 1024000L) {
                excluded = true
            }
            // Joins value and unit into one string so that indexOf below can find the same text
            // inside the subtitle.
            val formatSize = SizeFormatter.run {
                "${formatValue(totalSize)}${formatUnit(totalSize)}"
            }
            val info = sceneInfo
            // A zero total uses a fixed text built without formatSize, so the highlight below
            // applies only if that text happens to contain it.
            val content = if (totalSize == 0L) {
                StringDecoder.decrypt(byteArrayOf(), 33)
            } else {
                val builder = StringBuilder()
                StringHelper.appendDecoded(byteArrayOf(), 247, builder, formatSize)
                StringHelper.appendDecodedAndBuild(byteArrayOf(), 188, builder)
            }
            // Spans are applied only for a non-zero color; parseColor throws if the decoded string
            // is not a valid color.
            val color = Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 232))
            val spannable = SpannableString(content)
            // Highlight the formatted size inside the subtitle
            if (color != 0) {
                // Example: formatSize "12.3MB" found at start 4 gives end 10, and all three spans
                // then cover characters 4 to 10.
                val start = content.indexOf(formatSize)
                if (start >= 0) {
                    val end = formatSize.length + start
                    // The true argument makes the size 30 dip rather than 30 pixels.
                    spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    StringHelper.setColorSpan(color, spannable, start, formatSize.length + start, 33)
                    StringHelper.setStyleSpan(1, spannable, start, formatSize.length + start, 33)
                }
            }
            info.extra = spannable
            // Simple mode shows a fixed label; otherwise formatSizeLabel combines the total size
            // and file count.
            sceneInfo.label = if (ScenesManager.getInstance().isSimpleMode()) {
                Base64Decryptor.decryptBase64(byteArrayOf(), 147)
            } else {
                formatSizeLabel(totalSize, fileCount)
            }
            // Runs inside the coroutine after extra and label are set, so the caller sees both
            // updates; a null callback is skipped.
            callback?.invoke()
        }
    }

    override fun getGuideIconRes() = R.drawable.ic_qq_function
}

typealias QqCleanScene = QQCleanScenes
