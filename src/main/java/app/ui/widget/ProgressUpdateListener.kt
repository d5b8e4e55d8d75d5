/*
 * Moves the value label along a two-part progress bar as an Int ValueAnimator runs, storing the
 * progress and centring the label's start margin on the matching x.
 */
package app.ui.widget

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressUpdateListener(val progressLayout: CashProgressLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        
        progressLayout.mProgress.set(progress)
        
        val progressBarLocation = IntArray(2)
        progressLayout.binding.progressBar.getLocationInWindow(progressBarLocation)

        // 计算文本位置
        val textLeftMargin = if (progress <= 30) {
            (progressLayout.binding.progressBar.width.toFloat() / progressLayout.binding.progressBar.max * progress).toInt()
        } else {
            // Past 30, the label clears the whole first bar and moves along maxProgressBar by the
            // excess. With widths 300 and 200, a max of 70 and progress 65, it lands at 300 + 100
            // = 400.
            progressLayout.binding.progressBar.width +
                    (progressLayout.binding.maxProgressBar.width.toFloat() / progressLayout.binding.maxProgressBar.max * (progress - 30)).toInt()
        }

        val textCenterX = progressBarLocation[0] + textLeftMargin

        // 调整值文本位置
        val valueTextWidth = progressLayout.binding.valueText.width
        // Subtracting half the label width centres it, so an 80-wide label at 400 gets a margin of
        // 360.
        val adjustedLeftMargin = textCenterX - valueTextWidth / 2

        (progressLayout.binding.valueText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            marginStart = adjustedLeftMargin
            progressLayout.binding.valueText.layoutParams = this
        }
    }
}
