/*
 * On each animator frame, shows the animated float in the wallet's amount text, formatted by
 * FloatFormatter.formatFloat with 2 as its second argument.
 */
package app.header.click

import android.animation.ValueAnimator
import app.ui.anim.FloatFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletAnimatorUpdateListener(@JvmField val view: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.run {
            val value = animation.animatedValue as Float
            binding.amountView.text = FloatFormatter.formatFloat(value, 2)
        }
    }
}
