/*
 * Builds a FrameLayout card with an 8-radius background and sizes and places it inside the
 * WebView. The geometry comes from the real display size, the WebView's height and the two source
 * dimensions. Once the card is added, AdLoader is asked to fill it. As a Runnable that changes
 * views, it must run on the UI thread, after the WebView has been measured, because webView.height
 * feeds the geometry. A bottom inset is subtracted when a boolean resource, possibly overridden by
 * a string read through reflection, enables it. Earlier children of the WebView are removed before
 * the card is added, and the ad is loaded only while the host holds an activity.
 */
package app.tellanix.ad

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.config.pipeline.PipelineConfig
import app.config.pipeline.AdLoader
import app.security.crypto.StringDecoder
import app.ui.kit.base.graphics.drawable.shape.RedPacketDialog2
import app.util.CoroutineUtils
import app.tallara.TallaRaActivity
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.lang.reflect.Method

class AdBannerLayouter(
    val adConfig: TallaRaActivity.AdHost,
    val context: Context,
    val webView: WebView,
    val sourceWidth: Int,
    val sourceHeight: Int,
) : Runnable {
    override fun run() {
        val container = FrameLayout(context)
        val displayMetrics = DisplayMetrics()

        (context.getSystemService("window") as WindowManager).defaultDisplay.getRealMetrics(displayMetrics)
        val applicationContext = context.applicationContext
        val resources = applicationContext.resources
        val identifier = resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), 229),
            KeyedByteDecoder.decode(byteArrayOf(), 114),
            KeyedByteDecoder.decode(byteArrayOf(), 133),
        )
        // A missing resource (identifier 0) leaves the inset disabled.
        var useBottomInset = if (identifier > 0) resources.getBoolean(identifier) else false
        // A value read via reflection overrides the resource setting above
        try {
            // A failure in the lookup, the call or the cast is swallowed and keeps the
            // resource-based value, and a value matching neither string keeps it too.
            val targetClass = Class.forName(StringDecoder.decode(byteArrayOf(), 190))
            val method: Method = targetClass.getMethod(StringDecoder.decode(byteArrayOf(), 26), String::class.java)
            val value = method.invoke(targetClass, StringDecoder.decode(byteArrayOf(), 103)) as String
            if (StringDecoder.decode(byteArrayOf(), 7) == value) {
                useBottomInset = false
            } else if (KeyedByteDecoder.decode(byteArrayOf(), 109) == value) {
                useBottomInset = true
            }
        } catch (e: Exception) {
        }
        // The bottom inset in pixels is 0 when it is disabled or when the dimension resource is
        // not found.
        val bottomInset = if (useBottomInset) {
            val insetResources = applicationContext.resources
            val resId = insetResources.getIdentifier(
                KeyedByteDecoder.decode(byteArrayOf(), 102),
                KeyedByteDecoder.decode(byteArrayOf(), 191),
                KeyedByteDecoder.decode(byteArrayOf(), 206),
            )
            if (resId > 0) insetResources.getDimensionPixelSize(resId) else 0
        } else 0
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val appMetrics = context.resources.displayMetrics
        val appWidth = appMetrics.widthPixels
        val appHeight = appMetrics.heightPixels
        // This is the space the WebView leaves on the real display, and webHeight then takes off a
        // 24dp margin and the inset.
        val freeHeight = height - webView.height
        val webHeight = freeHeight - CoroutineUtils.dpToPx(webView.context, 24) - bottomInset

        val marginTop = CoroutineUtils.dpToPx(webView.context, 24)

        // Calculate source to display scaling factor
        val heightRatio = (sourceWidth - CoroutineUtils.dpToPx(webView.context, 40)).toFloat() / appHeight
        val widthRatio = sourceHeight.toFloat() / appWidth
        // For example, with height 2000, webHeight 500, marginTop 72, inset 0 and a ratio of 0.5,
        // the result is 0.5 * 1428 = 714 px.
        val adTop = heightRatio * (height - webHeight - marginTop - bottomInset)
        val adHorizontalMargin = widthRatio * width

        val padding = CoroutineUtils.dpToPx(webView.context, 10)
        val sideReserve = CoroutineUtils.dpToPx(webView.context, 36)
        val doublePadding = padding * 2
        // Card width is the space left below webHeight, adTop and the margins, scaled by 4/2.3,
        // minus the side reserve and the padding again, and it can come out zero or negative.
        var height2 = ((height - (webHeight + adTop + marginTop) - bottomInset - doublePadding) * 4 / 2.3 - sideReserve - doublePadding).toInt()

        // The card starts at MATCH_PARENT width and WRAP_CONTENT height (-1, -2), and only a
        // positive computed width replaces the first.
        val cardPadding = ViewGroup.MarginLayoutParams(-1, -2)

        // A card wider than the display is narrowed to the display width minus the scaled margin
        // on each side.
        if (height2 > width) {
            height2 = width - adHorizontalMargin.toInt() * 2
        }

        if (height2 > 0) {
            cardPadding.width = height2
        }

        container.setLayoutParams(cardPadding)
        // Integer division of (width - height2) by 2 drops an odd pixel before the offset becomes
        // a float.
        container.setTranslationX((width - height2) / 2 * 1.0f)
        container.setTranslationY((adTop + padding) * 1.0f)
        val shadowDrawable = RedPacketDialog2(null, -1)
        if (shadowDrawable.cornerRadius != 8.0f) {
            shadowDrawable.cornerRadius = 8.0f
            shadowDrawable.invalidateSelf()
        }

        container.setBackgroundDrawable(shadowDrawable)
        webView.removeAllViews()

        webView.addView(container)

        // With no activity the card stays empty. Otherwise the host keeps the card, and the
        // callback gets the placement's ad type, or an empty string when no entry exists.
        if (adConfig.activity != null) {
            val placement = adConfig.placement
            adConfig.containerView = container
            val config = PipelineConfig.DEFAULT_HOLDER.get().findEntry(placement)
            val type = config?.type ?: ""
            AdLoader.getInstance().loadAd(
                placement,
                container,
                adConfig.activity,
                AdCallback(type, placement, adConfig, container),
            )
        }
    }
}
