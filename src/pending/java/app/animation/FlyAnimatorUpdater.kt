/*
 * Moves an image view in a straight line from one Bounds' x/y to another's as a ValueAnimator
 * advances. Each frame's progress value goes to the optional callback before the view is moved.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.ImageView

class FlyAnimatorUpdater(
    private val progressListener: ViewAnimator.AnimationCallback?,
    private val goldView: ImageView,
    private val startRect: ViewAnimator.Bounds,
    private val endRect: ViewAnimator.Bounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        progressListener?.update(progress)

        val startX = startRect.x
        val startY = startRect.y
        val endX = endRect.x
        val endY = endRect.y

        // This is linear interpolation and ignores the width and height of both bounds, so
        // progress 0.5 from x 0 to x 100 gives x 50.
        val currentX = startX + (endX - startX) * progress
        val currentY = startY + (endY - startY) * progress

        goldView.x = currentX
        goldView.y = currentY
    }
}
