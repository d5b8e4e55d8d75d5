/*
 * Drives the search input's width from an integer ValueAnimator, with one layout pass per frame.
 */
package app.cleanup.appsize.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.manager.AppManagerActivity

class WidthAnimationListener(val owner: AppManagerActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val layoutParams: ViewGroup.LayoutParams = owner.searchInputLayout.getLayoutParams()
        // The cast throws if the animator produces non-Int values, such as those from ofFloat.
        val animatedValue = animator.animatedValue as Int
        layoutParams.width = animatedValue
        owner.searchInputLayout.requestLayout()
    }
}
