/*
 * Overlays a Lottie animation on a target control within a parent container. showOver builds and
 * starts a LottieAnimationView from the three properties, sizes it in pixels, positions it
 * relative to the target and adds it to the parent. The returned view can later be passed to
 * removeFromParent.
 */
package app.lottie.overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.di.component.AppComponentHolder
import app.security.crypto.StringDecoder as ByteStrings
import app.util.text.DimensionUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

// 用 Lottie 实现“悬停叠加”效果：把一个 LottieAnimationView 叠加到指定的 ViewGroup 上，固定在指定目标控件的某个位置
class LottieOverlay(
    // Lottie 动画资源的文件夹（Android 里常用的是 assets 目录下的路径）
    var imageFolder: String = ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 193),
    // Lottie 动画文件名（assets 里的 json/lottie 文件名）
    var animationFile: String = ooO0o0oO.oo000oo0(byteArrayOf(), 255),
    // 是否循环播放
    var loop: Boolean = true
) {

    // 从父容器里移除指定视图
    fun removeFromParent(view: View?) {
        // Null views and views without a ViewGroup parent are ignored.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    // 在 forView 的位置叠加显示一个 Lottie 动画（相对于 parent）
    // - parent：用来被叠加动画的容器
    // - forView：目标控件（用来确定悬停到哪里）
    // - offsetX/offsetY：相对于目标控件的偏移
    // - sizeDp：动画的尺寸（dp）
    fun showOver(parent: ViewGroup, forView: View, offsetX: Int, offsetY: Int, sizeDp: Float): View {
        // Both locations are window coordinates, so subtracting them gives the target's offset
        // inside the parent.
        val parentLoc = IntArray(2)
        val targetLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)
        forView.getLocationInWindow(targetLoc)

        val ctx: Context = parent.context
        val lav = LottieAnimationView(ctx)
        lav.setImageAssetsFolder(imageFolder)
        lav.setAnimation(animationFile)
        if (loop) lav.repeatCount = LottieDrawable.INFINITE
        lav.playAnimation()

        // dp 换算成 px，宽高各自单独计算
        val widthPx = (sizeDp * DimensionUtils.SpanHelper.metricsFor(
            byteArrayOf(),
            172,
            AppComponentHolder.baseAppComponent.context.resources,
        ).density + 0.5f).toInt()
        val heightPx = (sizeDp * DimensionUtils.SpanHelper.metricsFor(
            byteArrayOf(),
            172,
            AppComponentHolder.baseAppComponent.context.resources,
        ).density + 0.5f).toInt()
        // With sizeDp 48 and density 2.0, each side is (96 + 0.5).toInt() = 96 px.
        val params = ViewGroup.LayoutParams(widthPx, heightPx)
        // Horizontally the overlay's left edge lands on the target's center, while vertically it
        // is centered on the target; e.g. a target 100px down, 200px tall, with a 96px overlay
        // gives y = 100 + 52 + offsetY.
        val x = (targetLoc[0] - parentLoc[0]) + forView.width / 2 + offsetX
        val y = (targetLoc[1] - parentLoc[1]) + (forView.height - heightPx) / 2 + offsetY
        lav.x = x.toFloat()
        lav.y = y.toFloat()
        parent.addView(lav, params)
        return lav
    }
}
