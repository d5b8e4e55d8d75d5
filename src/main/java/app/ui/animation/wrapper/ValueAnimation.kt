/*
 * Drives a float ValueAnimator that has no target and publishes each animated value, formatted by
 * ProgressTracker, as a NamedEvent on the shared holder, along with start and end events. Both
 * animate and animateDelayed create a fresh animator and call attachUpdateListener before start.
 * Lifecycle pause, resume and cancel forward to the current animator.
 */
package app.ui.animation.wrapper

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.award.info.ProgressTracker
import androidx.lifecycle.LifecycleOwner as AdPlacement
import support.state.ValueHolder
class ValueAnimation(
    owner: AdPlacement,
    callback: (ValueHolder<AnimatorEvent>) -> Unit
) : AnimationBase(owner, callback) {

    var animator: ValueAnimator? = null

    override fun animate(view: View, time: Long, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.duration = time
        attachUpdateListener()
        animator?.start()
    }

    /**
     * This adds a start delay and interpolator to animate; for example, delay 500 and time 1000
     * produce values from about 500 ms to 1500 ms after the call.
     */
    fun animateDelayed(delay: Long, time: Long, interpolator: TimeInterpolator, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.duration = time
        animator?.interpolator = interpolator
        animator?.startDelay = delay
        attachUpdateListener()
        animator?.start()
    }

    /**
     * Call this after animator is assigned and before start, since it attaches only to the current
     * animator.
     */
    fun attachUpdateListener() {
        animator?.addUpdateListener {
            // The cast holds because the animator is built with ofFloat.
            val value = it.animatedValue as Float
            getStateHolder().setValue(AnimatorEvent.NamedEvent(ProgressTracker.getInstance().formatProgress(value))
                .takeIf { animator != null }
            )
        }
        animator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                getStateHolder().setValue(AnimatorEvent.StartEvent(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                getStateHolder().setValue(AnimatorEvent.EndEvent(animation))
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    /**
     * Cancelling before clearing the field means the end callback that cancel triggers still posts
     * its EndEvent.
     */
    override fun cancel() {
        animator?.cancel()
        animator = null
    }
}
