/*
 * Animates copies of one view moving to another view's position and size inside a shared
 * container. animateFlyIn measures both views relative to the container and adds an ImageView copy
 * over the source for each split. It then hands each copy to a ValueAnimation built around a
 * FlyStartLambda, with a start delay that grows with the copy's index. applyFrame places a view
 * between two Bounds for a given fraction. DrawableProvider lets a non-ImageView source supply the
 * image to copy.
 */
package app.animation

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.ui.animation.wrapper.ValueAnimation
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

object ViewAnimator {
    private val TAG = KeyedByteDecoder.decode(byteArrayOf(), 204)

    fun animateFlyIn(
        container: ViewGroup?,
        sourceView: View?,
        targetView: View?,
        splitCount: Int,
        animationCallback: AnimationCallback
    ) {
        // A zero or negative count logs a warning and returns before any view is created or any
        // callback is used.
        if (splitCount <= 0) {
            Log.w(
                Base64Decryptor.decryptBase64(byteArrayOf(), 83),
                Base64Decryptor.decryptBase64(byteArrayOf(), 77) + splitCount
            )
            return
        }
        for (i in 0 until splitCount) {
            var callback: AnimationCallback? = null
            // Only the first copy gets the caller's callback; all later copies are built with
            // null.
            if (i == 0) {
                callback = animationCallback
            }
            // This is the copy's start delay: index 0 starts at once and index 2 waits 400 ms, so
            // the copies leave one after another.
            val duration = 200L * i
            // A null container or source only skips this copy, so the loop logs one warning per
            // copy. targetView is not checked here and must be non-null whenever these two are
            // present.
            if (container == null || sourceView == null) {
                Log.w(
                    KeyedByteDecoder.decode(byteArrayOf(), 215),
                    Base64Decryptor.decryptBase64(byteArrayOf(), 19) + container + Base64Decryptor.decryptBase64(
                        byteArrayOf(), 3
                    ) + sourceView + KeyedByteDecoder.decode(byteArrayOf(), 228) + targetView
                )
                continue
            }
            if (duration < 0) {
                Log.w(
                    Base64Decryptor.decryptBase64(byteArrayOf(), 185),
                    Base64Decryptor.decryptBase64(byteArrayOf(), 213) + duration)
                continue
            }

            // Window coordinates minus the container's origin give positions inside the container;
            // a source at (300, 500) in a container at (0, 100) starts at (300, 400).
            val containerPos = IntArray(2)
            val sourcePos = IntArray(2)
            val targetPos = IntArray(2)

            container.getLocationInWindow(containerPos)
            sourceView.getLocationInWindow(sourcePos)
            targetView!!.getLocationInWindow(targetPos)

            val startBounds = Bounds(
                sourcePos[0] - containerPos[0],
                sourcePos[1] - containerPos[1],
                sourceView.width,
                sourceView.height
            )
            val endBounds = Bounds(
                targetPos[0] - containerPos[0],
                targetPos[1] - containerPos[1],
                targetView.width,
                targetView.height
            )

            val filyingImage = ImageView(container.context)
            // DrawableProvider is tested first, so an ImageView subclass that also implements it
            // copies the provided drawable. Other views lend their background.
            if (sourceView is DrawableProvider) {
                filyingImage.setImageDrawable(sourceView.drawable)
            } else if (sourceView is ImageView) {
                filyingImage.setImageDrawable(sourceView.drawable)
            } else {
                filyingImage.background = sourceView.background
            }
            filyingImage.x = startBounds.x.toFloat()
            filyingImage.y = startBounds.y.toFloat()
            // The copy starts at the source's size and position, so it first covers the source
            // exactly.
            container.addView(filyingImage, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

            val context = sourceView.context
            val target = CoroutineUtils.createTarget(context, null, 1)

            // If createTarget returns null, the copy stays in the container and no animation is
            // started for it.
            target?.let {
                val flyStart = FlyStartLambda(
                    it,
                    callback,
                    filyingImage,
                    startBounds,
                    endBounds,
                    container,
                    duration
                )

                val anim =
                    ValueAnimation(it, flyStart)

                // The delay computed above, 800L, an accelerate-decelerate interpolator and the
                // range 0f to 1f are passed through unchanged.
                anim.animateDelayed(
                    duration,
                    800L,
                    AccelerateDecelerateInterpolator(),
                    0.0f,
                    1.0f
                )
            }
        }
    }

    // Moves and resizes the view to the point between start and end given by fraction
    @JvmStatic
    fun applyFrame(
        viewAnimator: ViewAnimator,
        view: View?,
        start: Bounds,
        end: Bounds,
        fraction: Float
    ) {
        // Linear interpolation, where fraction 0 gives start and 1 gives end; with start.x 300,
        // end.x 100 and fraction 0.25, x is 300 + (-200 × 0.25) = 250.
        val x = start.x + (end.x - start.x) * fraction
        val y = start.y + (end.y - start.y) * fraction
        val width = start.width + (end.width - start.width) * fraction
        val h = start.height + (end.height - start.height) * fraction
        // view must be non-null and already have layout params.
        view!!.x = x
        view.y = y
        val params = view.layoutParams
        // toInt truncates, so an interpolated width of 87.6 becomes 87.
        params.width = width.toInt()
        params.height = h.toInt()
        // Reassigning the params, and not only changing their fields, is what makes the view lay
        // out again at its new size.
        view.layoutParams = params
    }

    /**
     * Implemented by source views that are not ImageViews so their image, not their background, is
     * copied.
     */
    interface DrawableProvider {
        val drawable: Drawable?
    }

    /**
     * All four fields are mutable but drive equals and hashCode, so changing a Bounds held in a
     * hash set or map key makes it unfindable.
     */
    class Bounds(var x: Int, var y: Int, var width: Int, var height: Int) {
        override fun equals(obj: Any?): Boolean {
            if (this === obj) return true
            if (obj !is Bounds) return false

            return x == obj.x &&
                    y == obj.y &&
                    width == obj.width &&
                    height == obj.height
        }

        override fun hashCode(): Int {
            // Fields are combined with the multiplier 31 in the same order equals compares them,
            // so equal Bounds hash alike.
            var result = x
            result = 31 * result + y
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            val sb = StringBuilder()
            // Each field is appended after its own decoded label, and appendAndBuild produces the
            // final string from the builder.
            sb.append(Base64Decryptor.decryptBase64(byteArrayOf(), 228))
                .append(x)
            sb.append(
                KeyedByteDecoder.decode(byteArrayOf(), 197)
            ).append(y)
            sb.append(
                Base64Decryptor.decryptBase64(byteArrayOf(), 242)
            ).append(width)
            sb.append(
                KeyedByteDecoder.decode(byteArrayOf(), 81)
            ).append(height)
            return BuilderDecoder.appendAndBuild(byteArrayOf(-59), 236, sb)
        }
    }

    /**
     * The callback is given only to the first copy's animation.
     */
    interface AnimationCallback {
        fun update(value: Float)
        fun onAnimationStart(animation: Animator)
        fun onAnimationEnd(animation: Animator)
    }
}
