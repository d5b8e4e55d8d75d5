/*
 * Animator listener that forwards the start event to an optional callback. On end, it removes the
 * image view from its parent, then notifies the end callback.
 */
package app.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class LottieEndListener(
    private val parent: ViewGroup,
    private val imageView: ImageView,
    private val endCallback: AnimationCallback?,
    private val animator: ValueAnimator,
    private val startCallback: AnimationCallback?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        startCallback?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        parent.removeView(imageView)
        // Passes the stored animator, not the ended one.
        endCallback?.onAnimationEnd(animator)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
