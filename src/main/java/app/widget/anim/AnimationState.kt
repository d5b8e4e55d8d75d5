package app.widget.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * A repeating pulse on a target view: setting [target] starts the pulse on it, each period lasting
 * [duration] ms; [animator] is the running animation, for the owner to cancel.
 */
class AnimationState {
    var duration: Long = 0L
    var animator: Animator? = null

    var target: View? = null
        set(value) {
            field = value
            animator?.cancel()
            animator = value?.let {
                ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0.3f, 1f).apply {
                    duration = this@AnimationState.duration
                    repeatCount = ValueAnimator.INFINITE
                    start()
                }
            }
        }
}
