/*
 * When the animation ends, hides luckyImage and, if auto-lottery is on, clicks the draw button to
 * start the next draw. Start and update do nothing.
 */
package app.lottery.fragment

import android.animation.Animator
import android.view.View
import app.animation.ViewAnimator
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class AdAnimatorListener(
    private val host: LotteryFragment,
) : ViewAnimator.AnimationCallback {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        host.binding.luckyImage.visibility = View.INVISIBLE
        if (host.isAutoLottery()) {
            host.binding.drawButtonHolder.drawButton.performClick()
        }
    }

    override fun update(value: Float) {}
}
