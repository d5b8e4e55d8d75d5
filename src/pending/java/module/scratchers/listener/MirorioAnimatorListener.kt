/*
 * When the view animation ends, hides the scratch image and, if sound is enabled, clicks the
 * scratch button. The update and start callbacks do nothing.
 */
package module.scratchers.listener

import android.animation.Animator
import android.view.View
import app.animation.ViewAnimator
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * 动画监听器
 */
class MirorioAnimatorListener(private val mirorioFragment: MirorioFragment) : ViewAnimator.AnimationCallback{
    override fun update(fraction: Float) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // INVISIBLE keeps the image's layout space, unlike GONE, so the card layout does not
        // shift.
        mirorioFragment.binding.cardViews.scratchImage.visibility = View.INVISIBLE
        if(mirorioFragment.soundEnabled) mirorioFragment.binding.cardViews.scratchButton.performClick()
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
