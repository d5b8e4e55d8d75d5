/*
 * Runs two infinitely repeating ObjectAnimators on one view together in an AnimatorSet and posts
 * start, end, cancel and repeat events to the shared holder. animate builds and starts the set.
 * pause and resume forward to the set, and cancel stops it and clears both fields.
 */
package app.ui.animation.wrapper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner as AdPlacement
import support.state.ValueHolder
import app.security.crypto.StringDecoder as ByteStrings

class PulseAnimation(
    owner: AdPlacement,
    callback: (ValueHolder<AnimatorEvent>) -> Unit
) : AnimationBase(owner, callback) {

    var animatorSet: AnimatorSet? = null
    /**
     * In each callback, takeIf passes null to setValue instead of the event whenever animatorSet
     * is null.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {
            getStateHolder().setValue(AnimatorEvent.StartEvent(animation)
                .takeIf { animatorSet != null }
            )
        }

        override fun onAnimationEnd(animation: Animator) {
            getStateHolder().setValue(AnimatorEvent.EndEvent(animation)
                .takeIf { animatorSet != null }
            )
        }

        override fun onAnimationCancel(animation: Animator) {
            getStateHolder().setValue(AnimatorEvent.CancelEvent()
                .takeIf { animatorSet != null }
            )
        }

        override fun onAnimationRepeat(animation: Animator) {
            getStateHolder().setValue(AnimatorEvent.RepeatEvent()
                .takeIf { animatorSet != null }
            )
        }
    }

    override fun animate(view: View, time: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        // Both animators use the same values, and each takes its property name from
        // ByteStrings.decode.
        val pulse2 = ObjectAnimator.ofFloat(view, ByteStrings.decode(byteArrayOf(), 54), *values)
        val pulse = ObjectAnimator.ofFloat(view, ByteStrings.decode(byteArrayOf(), 92), *values)
        animatorSet?.addListener(listener)
        animatorSet?.duration = time
        // Because both children repeat forever, the set never ends on its own; only cancel stops
        // it.
        pulse2.repeatCount = ValueAnimator.INFINITE
        pulse2.repeatMode = ValueAnimator.RESTART
        pulse.repeatCount = ValueAnimator.INFINITE
        pulse.repeatMode = ValueAnimator.RESTART
        animatorSet?.interpolator = DecelerateInterpolator()
        // play with starts both animators at the same moment, and both share the set's duration
        // and DecelerateInterpolator.
        animatorSet?.play(pulse2)?.with(pulse)
        animatorSet?.start()
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun resume() {
        animatorSet?.resume()
    }

    /**
     * Cancelling before clearing the field lets the cancel and end callbacks fire while
     * animatorSet is still non-null, so their events reach the holder.
     */
    override fun cancel() {
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

}
