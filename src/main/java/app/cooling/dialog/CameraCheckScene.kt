/*
 * Supplies one scene's settings to the base landing controller through its override hooks: guide
 * icon, type filters, a range endpoint, scene text and a rule set of handlers. Each text comes
 * from a decode or decryptBase64 call with its own key number. Scene type 6 is used both in the
 * filter list and in the returned SceneInfo.
 */
package app.cooling.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.security.crypto.StringDecoder.decode
import app.security.crypto.StringDecoder as SpanUtils
import app.drawing.shape.IconRes
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import app.security.crypto.Base64Decryptor.decryptBase64
import kotlinx.coroutines.delay

/**
 * 摄像头检测场景
 */
class CameraCheckScene : SceneLandingController() {

    override fun getGuideIconRes(): Int {
        return IconRes.ic_camera_function
    }

    /**
     * Appends 6 to whatever list the base class returns, so inherited ids stay and a 6 already
     * present would appear twice.
     */
    override fun getTypeFilterIds(): MutableList<Int> {
        return super.getTypeFilterIds().apply{
            addAll(listOf(6))
        }
    }

    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint("", decode(byteArrayOf(), 228), null, IntPair(0, 35), null)
    }

    override fun createSceneInfo(): SceneInfo {
        val keywor3 = decryptBase64(byteArrayOf(), 234)
        val keyword4 = decode(byteArrayOf(), 52)
        val packageName5 = decode(byteArrayOf(), 201)
        val className6 = decryptBase64(byteArrayOf(), 133)
        val targetName2 = decode(byteArrayOf(), 100)
        val currentRange = decryptBase64(byteArrayOf(), 85)
        val cls = decode(byteArrayOf(), 28)
        val content = decode(byteArrayOf(), 63)
        val spannableContent = decryptBase64(byteArrayOf(), 243)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a
        // recognised color, so scene creation fails here.
        val color = Color.parseColor(decode(byteArrayOf(), 120))
        val spannableText = SpannableString(content)

        // A transparent color skips all styling, and the content is returned as an unstyled
        // SpannableString.
        if (color != Color.TRANSPARENT) {
            // 计算标记的起始位置和结束位置
            val startIndex = content.indexOf(spannableContent)
            // With content "abcde" and marker "cd", indexOf gives 2 and the end is 4, so the spans
            // cover "cd"; only the first match is styled, and a missing marker (-1) is filtered
            // below.
            val endIndex = startIndex + spannableContent.length

            // 检查标记是否存在
            if (startIndex >= 0) {
                // 设置字号
                spannableText.setSpan(
                    AbsoluteSizeSpan(30,true),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Colour and bold share the 30 dp size span's range; exclusive flags keep text
                // inserted at either edge unstyled.
                SpanUtils.setColorSpan(color, spannableText, startIndex, startIndex + spannableContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 设置字重（加粗）
                SpanUtils.setStyleSpan(Typeface.BOLD, spannableText, startIndex, startIndex + spannableContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // extra carries the spannable text, styled or not; summary is empty and pinned is false.
        return SceneInfo(type = 6, key = keywor3, path = keyword4, subtitle = packageName5, summary = "", author = className6, description = targetName2, label = currentRange, tag = cls, extra = spannableText, pinned = false,)
    }

    override fun createPermissionHelper(): RuleSet {
        val list = arrayListOf<NamedHandler>()
        // Each action suspends 700 ms and then returns true, so every handler reports success.
        list.add(NamedHandler(name = decryptBase64(byteArrayOf(), 50), action = {
            delay(700)
            true
        }))
        list.add(NamedHandler(name = decode(byteArrayOf(), 1), action = {
            delay(700)
            true
        }))
        list.add(NamedHandler(name = decode(byteArrayOf(), 184), action = {
            delay(700)
            true
        }))
        // The rules keep the three handlers in insertion order; the name is empty.
        return RuleSet(region = decode(byteArrayOf(), 46), name = "", rules = list)
    }
}
