package app.flow.ui

import android.animation.ValueAnimator

/**
 * Frame listener of the scene animation; the page needs nothing per frame, so it only receives them.
 */
class SceneAnimatorListener : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
    }
}
