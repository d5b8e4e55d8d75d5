/*
 * Builds a Lottie animation view from this config and places it inside a container, lined up with
 * a target view. The image folder, animation file and loop flag are read when addOverlay runs, so
 * changing them affects only later overlays. The position is computed from window coordinates and
 * then made relative to the container. The view is added to the container and returned, and it
 * stays there until something removes it.
 */
package app.animation

import android.view.View
import android.view.ViewGroup
import app.security.crypto.StringDecoder as ByteStrings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class OverlayConfig(
    var imageFolder: String = ByteStrings.decryptBase64(byteArrayOf(), 157),
    var animationFile: String = ByteStrings.decryptBase64(byteArrayOf(), 116),
    var loop: Boolean = true
) {
    fun addOverlay(
        animationContainer: ViewGroup,
        targetView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        animSizeDp: Float = 60f // taille par défaut en dp
    ): View {
        // Positions
        val containerLocation = IntArray(2)
        // Both views are measured in window coordinates, so subtracting the container's origin
        // gives the target's offset inside the container.
        val targetLocation = IntArray(2)
        animationContainer.getLocationInWindow(containerLocation)
        targetView.getLocationInWindow(targetLocation)

        // Création de l’animation
        val lottieView = LottieAnimationView(animationContainer.context).apply {
            setImageAssetsFolder(this@OverlayConfig.imageFolder)
            setAnimation(this@OverlayConfig.animationFile)
            // When loop is false, repeatCount is left at the view's default.
            if (this@OverlayConfig.loop) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        //  Taille en px convertie depuis dp
        val widthInPx = DpUtil.dpToPx(animSizeDp).toInt()
        val heightInPx = DpUtil.dpToPx(animSizeDp).toInt()

        // Position : bord gauche au centre horizontal de targetView, animation centrée verticalement
        lottieView.x = targetLocation[0].toFloat() - containerLocation[0] + targetView.width / 2 + offsetX
        // Example: if the target is at window y 300 and the container at 100, with a target height
        // of 80 and heightInPx of 150, then y = 300 - 100 + (80 - 150) / 2 = 165. Integer division
        // truncates odd differences.
        lottieView.y = targetLocation[1].toFloat() - containerLocation[1] + (targetView.height - heightInPx) / 2 + offsetY

        //  Appliquer la taille dynamique via LayoutParams
        animationContainer.addView(lottieView, ViewGroup.LayoutParams(widthInPx, heightInPx))

        // The caller gets the added view so it can remove or adjust it later.
        return lottieView
    }
}
