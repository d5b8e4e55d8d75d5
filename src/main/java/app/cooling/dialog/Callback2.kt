/*
 * Supplies the configuration for a landing scene by overriding the hooks of
 * SceneLandingController. It provides filter ids, a range endpoint, scene text with one phrase
 * styled, a guide icon, and a RuleSet of three named suspend steps. The first two steps each start
 * a JunkClient clean with different limits and tasks. Every step pauses 700 ms and then returns
 * true.
 */
package app.cooling.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as SpanHelper
import app.util.CoroutineUtils
import app.drawing.shape.IconRes
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.junk.client.JunkClient
import app.junk.clean.JunkCleaner
import app.packagescan.task.FullScanTask
import app.packagescan.task.ScanAllTask
import app.scenes.landing.SceneLandingController
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * 加速度场景控制器
 */
class Callback2 : SceneLandingController() {

    /**
     * Adds 16, 10, 1 and 8 after the ids the superclass returns, so the parent's ids stay first.
     * Ids already present are not removed, so duplicates can occur.
     */
    override fun getTypeFilterIds(): MutableList<Int> {
        val list = super.getTypeFilterIds()
        list.addAll(listOf(16, 10, 1, 8))
        return list
    }

    /**
     * The three IntPair ranges meet end to end: 0–40, 40–80 and 80–94.
     */
    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            host = "",
            path = StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 43),
            primary = IntPair(0, 40),
            secondary = IntPair(40, 80),
            fallback = IntPair(80, 94),
        )
    }

    /**
     * The spanned text is passed to SceneInfo as extra, so styling is the only difference from a
     * plain string.
     */
    override fun createSceneInfo(): SceneInfo {
        val appName = KeyedByteDecoder.decode(ByteArray(0), 132)
        val pkgName = KeyedByteDecoder.decode(ByteArray(0), 177)
        val activityName = KeyedByteDecoder.decode(ByteArray(0), 57)
        val type = StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 230)
        val permissions = StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 138)
        val moduleName = StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 90)
        val functionName = StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 71)
        val targetText = StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 52)
        val highlightText = StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 84)
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a
        // recognised colour.
        val color3 = Color.parseColor(KeyedByteDecoder.decode(ByteArray(0), 206))
        val spanText = SpannableString(targetText)
        // Styling is skipped only when the parsed colour equals Color.TRANSPARENT, which is 0.
        if (color3 != Color.TRANSPARENT) {
            // 高亮 highlightText：放大、着色并加粗
            val start = targetText.indexOf(highlightText)
            // indexOf returns -1 when the phrase is absent, which leaves the text unstyled. For
            // example, target "abcdef" with phrase "cd" gives start 2 and end 4.
            if (start >= 0) {
                val end = start + highlightText.length
                // The true flag makes 30 a dp size. EXCLUSIVE_EXCLUSIVE stops text inserted at
                // either edge from taking the span.
                spanText.setSpan(AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setColorSpan(color3, spanText, start, start + highlightText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyleSpan(Typeface.BOLD, spanText, start, start + highlightText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The leading 16 is the same value that getTypeFilterIds appends first.
        return SceneInfo(
            16,
            appName,
            pkgName,
            activityName,
            "",
            type,
            permissions,
            moduleName,
            functionName,
            extra = spanText,
            pinned = false
        )
    }

    /**
     * The items are kept in insertion order. Each handler returns true whatever the clean does.
     */
    override fun createPermissionHelper(): RuleSet {
        // 构建扫描项目列表
        val itemList: ArrayList<NamedHandler> = ArrayList<NamedHandler>()
        itemList.add(NamedHandler(StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 226), suspend {
            JunkClient.getInstance().launchClean(
                JunkCleaner(
                    JunkCleaner.CleanParams().apply {
                        // Up to 16 is allowed with FullScanTask here, while the second step uses 1
                        // with ScanAllTask.
                        limit = 16
                        junkFiles = arrayListOf(FullScanTask())
                        callback = null
                    }
                )
            ) {
            }
            // This runs after launchClean returns and holds the step for 700 ms before it reports
            // success.
            CoroutineUtils.delay(700)
            true
        }))
        val string2 = KeyedByteDecoder.decode(ByteArray(0), 208)
        itemList.add(NamedHandler(string2, suspend {
            JunkClient.getInstance().launchClean(
                JunkCleaner(
                    JunkCleaner.CleanParams().apply {
                        limit = 1
                        junkFiles = arrayListOf(ScanAllTask()) // 全部扫描任务
                        callback = null
                    }
                )
            ) {
            }
            CoroutineUtils.delay(700)
            true
        }))
        val string3 = KeyedByteDecoder.decode(ByteArray(0), 203)
        itemList.add(NamedHandler(string3, suspend {
            // This step starts no clean and only waits.
            CoroutineUtils.delay(700)
            true
        }))
        return RuleSet(
            StringDecoder.ByteStringDecoder.decodeString(ByteArray(0), 11),
            "",
            itemList
        )
    }

    override fun getGuideIconRes(): Int {
        return IconRes.ic_slowoptimization_function
    }
}

/**
 * Code can refer to Callback2 under this name as well.
 */
typealias CatonSpeedScene = Callback2
