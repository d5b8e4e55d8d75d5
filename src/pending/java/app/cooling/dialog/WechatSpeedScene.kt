/*
 * Landing-scene controller for a WeChat-related feature, built on SceneLandingController.
 * onCompleted runs a junk scan in a coroutine scope and totals the results. It then sets the
 * inherited excluded flag when the target app is missing or the total is small. It builds a text
 * with the formatted size enlarged, colored and bolded, stores it in sceneInfo.extra and only then
 * calls onFinish. createSceneInfo supplies fixed metadata, and openScene navigates only after the
 * access check succeeds.
 */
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
import app.security.crypto.StringDecoder as ListenerHost

// 微信变速

class WechatSpeedScene : SceneLandingController() {

    override fun onCompleted(onFinish: (() -> Unit)?) {
        // Running total added to by the scan callback and read by the checks and text built after
        // the scan call.
        var junkSize = 0L
        ScopeHelper.launch {
            JunkClient.getInstance().scan(ClientFactory.newSmallClient(null, true)) {
                junkSize += it.timestamp
            }
            // Either check can set excluded, and nothing here clears it. A total of exactly
            // 1,024,000 is excluded, while 1,024,001 passes.
            if (!isTargetAppInstalled(2)) excluded = true
            if (junkSize <= 1024 * 1000) excluded = true
            val show = SizeFormatter.getSizeValue(junkSize) + SizeFormatter.getSizeUnit(junkSize)
            // A zero total uses a fixed decoded message; if it lacks the formatted size, indexOf
            // returns -1 and no spans are set.
            val content = if (junkSize == 0L) {
                ListenerHost.OnRecyclerViewListener.ContentBuilder.decryptBase64(byteArrayOf(), 180)
            } else {
                val builder = StringBuilder()
                // The decoded prefix and the size text go into the builder first; the next call
                // finishes it and yields content.
                ListenerHost.OnRecyclerViewListener.appendDecoded(byteArrayOf(), 59, builder, show)
                ListenerHost.OnRecyclerViewListener.appendDecodedAndBuild(byteArrayOf(), 91, builder)
            }
            val highlight = show.toString()
            // Color.parseColor throws IllegalArgumentException on an unparseable string; a result
            // of 0 skips all styling.
            val color = Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 165))
            val spannable = SpannableString(content)
            // Enlarge, color and bold the size inside the text
            if (color != 0) {
                val start = content.indexOf(highlight)
                if (start >= 0) {
                    // The size is 30 dip because the flag is true; 33 is SPAN_EXCLUSIVE_EXCLUSIVE;
                    // the end is start plus the highlight length.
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
            // Set before onFinish so the callback's caller already sees the styled text.
            sceneInfo.extra = spannable
            onFinish?.invoke()
        }
    }

    /**
     * Returns the parent's ids followed by 1, 10, 16, 8; duplicates are kept because this is a
     * plain ArrayList.
     */
    override fun getTypeFilterIds(): MutableList<Int> {
        return ArrayList<Int>().apply {
            addAll(super.getTypeFilterIds())
            addAll(listOf(1, 10, 16, 8))
        }
    }

    override fun createSceneInfo(): SceneInfo {
        (400..700).random()
        return SceneInfo(
            type = 3,
            key = KeyedByteDecoder.decode(byteArrayOf(), 167),
            path = ListenerHost.OnRecyclerViewListener.ContentBuilder.decryptBase64(byteArrayOf(), 204),
            subtitle = KeyedByteDecoder.decode(byteArrayOf(), 144),
            summary = "",
            author = ListenerHost.OnRecyclerViewListener.ContentBuilder.decryptBase64(byteArrayOf(), 163),
            description = ListenerHost.OnRecyclerViewListener.ContentBuilder.decryptBase64(byteArrayOf(), 236),
            label = KeyedByteDecoder.decode(byteArrayOf(), 27),
            tag = KeyedByteDecoder.decode(byteArrayOf(), 120),
            category = SceneCategory.WIFI,
            pinned = true
        )
    }

    /**
     * Returns true at once, before access is granted. Navigation and recordVisit run later, only
     * when the callback reports success.
     */
    override fun openScene(context: Context): Boolean {
        checkAndRequestAccess(context) { isOK ->
            if (isOK) {
                context.navigateWithCallback(
                    KeyedByteDecoder.decode(byteArrayOf(), 92),
                    PostcardExtrasSetter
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
