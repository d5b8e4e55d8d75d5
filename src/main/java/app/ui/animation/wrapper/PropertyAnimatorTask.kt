/*
 * Animates one float property of a view with an ObjectAnimator and turns its lifecycle callbacks
 * into AnimatorEvent values sent through the holder from getStateHolder(). animate builds,
 * configures and starts the animator with the shared listener attached. cancel, pause and resume
 * act on whichever animator is currently stored.
 */
package app.ui.animation.wrapper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner as AdPlacement
import support.state.ValueHolder
import app.security.crypto.StringDecoder as KeyedByteDecoder

class PropertyAnimatorTask(
        placement: AdPlacement,
        action: (ValueHolder<AnimatorEvent>) -> Unit
) : AnimationBase(placement, action) {

    private var animator: ObjectAnimator? = null

    /**
     * Each callback sends an event only while animator is set. Once cancel has cleared it, a late
     * callback sends null instead.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {
            getStateHolder().update(if (animator != null) AnimatorEvent.RepeatEvent() else null)
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener detaches itself before reporting, so the finished animator will not
            // call it again if it is restarted.
            animator?.removeListener(this)
            getStateHolder().update(if (animator != null) AnimatorEvent.EndEvent(animation) else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            getStateHolder().update(if (animator != null) AnimatorEvent.CancelEvent() else null)
        }

        override fun onAnimationStart(animation: Animator) {
            getStateHolder().update(if (animator != null) AnimatorEvent.StartEvent(animation) else null)
        }
    }

    /**
     * values are passed straight to ofFloat as keyframes; for example, 0f and 1f run the property
     * from 0 to 1 over duration milliseconds.
     */
    override fun animate(view: View, duration: Long, vararg values: Float) {
        // The animated property name is decoded at runtime
        animator = ObjectAnimator.ofFloat(view, KeyedByteDecoder.decode(byteArrayOf(), 138), *values)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.setDuration(duration)
        animator?.start()
    }

    override fun cancel() {
        // The animator's cancel runs the cancel and end callbacks while animator is still set, so
        // those events go out before both fields are cleared.
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }
}
