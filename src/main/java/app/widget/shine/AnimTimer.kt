package app.widget.shine

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * A repeating shine on a view: start(view) runs a pulse on it, each period lasting [delayMillis] ms;
 * [animator] is the running animation, for the owner to cancel.
 */
class AnimTimer {
    var delayMillis: Long = 0L
    var animator: Animator? = null

    fun start(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).apply {
            duration = delayMillis
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
