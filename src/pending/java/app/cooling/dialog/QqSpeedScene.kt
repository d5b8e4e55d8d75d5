/*
 * Defines a pinned WIFI-category scene. On completion it runs a full junk scan inside a
 * ScopeHelper coroutine and totals a value from each result. It marks the scene excluded when a
 * target app check fails or the total is small, stores a styled summary in sceneInfo.extra and
 * then invokes the optional callback.
 */
package app.cooling.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.drawing.shape.IconRes
import app.drawing.shape.model.SceneInfo
import app.junk.client.JunkClient
import app.network.connectivity.navigateWithCallback
import app.scan.ClientFactory
import app.scenes.landing.SceneLandingController
import app.storage.files.ScopeHelper
import app.security.crypto.StringDecoder as StringCipher
import app.security.crypto.StringDecoder as TextDecoder
import app.security.crypto.StringDecoder as TextJoiner
import app.util.SizeFormatter
import com.vellafen.sceneslib.entity.SceneCategory
import kotlin.random.Random

class QqSpeedScene : SceneLandingController() {

    init {
        // The drawn value is not used
        (400..700).random(Random.Default)
    }

    override fun onCompleted(happyMethodCallback: (() -> Unit)?) {
        // The scan callback below adds to this accumulator, which starts at zero on each
        // onCompleted call.
        var scanSize = 0L
        ScopeHelper.launch {
            val instance = JunkClient.instance
            val newClient = ClientFactory.newClient(full = true)
            instance.scan(newClient) {
                // Each result adds its timestamp field to the running total, which later drives
                // both exclusion and the displayed size.
                scanSize += it.timestamp
            }
            if (!isTargetAppInstalled(4)) {
                excluded = true
            }
            // The threshold is 1024 * 1000 = 1,024,000, so a total of 500,000 sets excluded;
            // either check alone is enough to set it.
            if (scanSize <= 1024 * 1000) {
                excluded = true
            }
            val formatNumber = SizeFormatter.formatNumber(scanSize)
            val scanTotalSize = formatNumber + SizeFormatter.formatUnit(scanSize)
            val sceneInfo = sceneInfo
            // A zero total uses a separate text; otherwise the formatted size is inserted into the
            // decoded template.
            val oStr = if (scanSize == 0L) {
                TextDecoder.decode(byteArrayOf(), 166)
            } else {
                val builder = StringBuilder()
                TextJoiner.appendDecoded(byteArrayOf(), 29, builder, scanTotalSize)
                TextJoiner.finishDecoded(byteArrayOf(), 30, builder)
            }
            val unitWord = scanTotalSize.toString()
            val sceneColorTypeText = Color.parseColor(StringCipher.decode(byteArrayOf(), 107))
            val sceneTxt = SpannableString(oStr)
            // Color.parseColor throws on an unparsable string, and a parsed value of 0 skips all
            // styling.
            if (sceneColorTypeText != 0) {
                val start = oStr.indexOf(unitWord, 0, false)
                // indexOf is case-sensitive here; if the size text is not found, the summary stays
                // unstyled.
                if (start >= 0) {
                    val end = start + unitWord.length
                    // The size, color and bold spans all cover the same range [start, end); the
                    // size is 30 in dip units because the second argument is true.
                    sceneTxt.setSpan(
                        AbsoluteSizeSpan(30, true),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sceneTxt.setSpan(
                        ForegroundColorSpan(sceneColorTypeText),
                        start,
                        start + unitWord.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sceneTxt.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + unitWord.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // extra is set before the callback runs, so the caller sees the finished summary when
            // it is invoked.
            sceneInfo.extra = sceneTxt
            happyMethodCallback?.invoke()
        }
    }

    override fun getTypeFilterIds(): MutableList<Int> {
        // Appends 1, 10, 16 and 8 to the parent's list; a list keeps duplicates, so an id that is
        // already present appears twice.
        val typeFilterIds = super.getTypeFilterIds()
        val array = listOf(1, 10, 16, 8)
        typeFilterIds.addAll(array)
        return typeFilterIds
    }

    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            type = 7,
            key = StringCipher.decode(byteArrayOf(), 1),
            path = TextDecoder.decode(byteArrayOf(), 120),
            subtitle = StringCipher.decode(byteArrayOf(), 212),
            summary = "",
            author = StringCipher.decode(byteArrayOf(), 14),
            description = StringCipher.decode(byteArrayOf(), 159),
            label = TextDecoder.decode(byteArrayOf(), 64),
            tag = TextDecoder.decode(byteArrayOf(), 246),
            category = SceneCategory.WIFI,
            pinned = true
        )
    }

    override fun openScene(context: Context): Boolean {
        // openScene returns true at once; navigation and recordVisit happen only inside the
        // callback, when access is reported as granted.
        checkAndRequestAccess(context) {
            if (it) {
                navigateWithCallback(context, StringCipher.decode(byteArrayOf(), 246), NewsTabBinding)
                recordVisit()
            }
        }
        return true
    }

    override fun getGuideIconRes(): Int {
        return IconRes.ic_qq_function
    }

}
