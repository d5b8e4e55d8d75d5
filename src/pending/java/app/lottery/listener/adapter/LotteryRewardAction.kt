/*
 * Runs one lottery draw each time it is invoked. With no network connection it shows an error
 * toast. With no draws left it shows a warning toast. Otherwise it picks a weighted reward, maps
 * it to a LotteryType and starts LotteryView's wheel animation. LotteryView.animFraction carries
 * the wheel's resting angle from one draw to the next.
 */
package app.lottery.listener.adapter

import app.R
import app.di.component.AppComponentHolder
import app.sync.UpdateScheduler
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import es.dmoah.toasty.Toasty

/**
 * Reads and updates the given LotteryView; the Unit argument of invoke is ignored.
 */
class LotteryRewardAction(
    private val lotteryView: LotteryView
) : (Unit) -> Unit {

    /**
     * 检查网络和剩余抽奖次数后开始抽奖动画。
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER")unused: Unit) {
        // 根据奖励值，旋转轮盘
        if (!UpdateScheduler.isNetworkConnected()) {
            // On a network failure only this toast is shown; lotteryNum and the animation are left
            // untouched.
            Toasty.custom(
                AppComponentHolder.baseAppComponent.application(),
                AppComponentHolder.baseAppComponent.application().getString(R.string.network_cnn_err),
                AppCompatResources.getDrawable(AppComponentHolder.baseAppComponent.application(), R.drawable.ic_clear_white_24dp),
                ContextCompat.getColor(AppComponentHolder.baseAppComponent.application(), R.color.errorColor),
                ContextCompat.getColor(AppComponentHolder.baseAppComponent.application(), R.color.defaultTextColor),
                Toast.LENGTH_SHORT,
                true,
                true
            ).show()
        } else {
            if (lotteryView.lotteryNum > 0) {
                if (lotteryView.binding.tipView.visibility != View.VISIBLE) {
                    lotteryView.binding.tipView.visibility = View.GONE
                }
                // 抽中的权重值
                val weight = lotteryView.rewardPicker.pick().weight
                // 根据权重值匹配对应的抽奖类型
                val type = LotteryType.values().find {
                    it.weight == weight
                } ?: LotteryType.GOLD
                // match the animation of { type } prize fraction
                when (type) {
                    // Each end value is 1440 (4 × 360) plus the branch's fraction: 1440 + 270 =
                    // 1710, 1440 + 315 = 1755, 1440 + 180 = 1620. The fraction is then stored, so
                    // a WELFARE draw followed by a STAR draw runs from the stored value to 1710,
                    // then from 270 to 1755.
                    LotteryType.WELFARE -> {
                        val fraction = 270f
                        lotteryView.startLotteryAnimation(type, lotteryView.animFraction, 1710f)
                        lotteryView.animFraction = fraction
                    }
                    LotteryType.STAR -> {
                        val fraction = 315f
                        lotteryView.startLotteryAnimation(type, lotteryView.animFraction, 1755f)
                        lotteryView.animFraction = fraction
                    }
                    LotteryType.ROCKET -> {
                        val fraction = 180f
                        lotteryView.startLotteryAnimation(type, lotteryView.animFraction, 1620f)
                        lotteryView.animFraction = fraction
                    }
                    else -> { }
                }
            } else {
                // Reached when lotteryNum is zero or negative; a warning toast is shown instead of
                // a spin.
                Toasty.custom(
                    AppComponentHolder.baseAppComponent.application(),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 46),
                    AppCompatResources.getDrawable(AppComponentHolder.baseAppComponent.application(), R.drawable.ic_error_outline_white_24dp),
                    ContextCompat.getColor(AppComponentHolder.baseAppComponent.application(), R.color.warningColor),
                    ContextCompat.getColor(AppComponentHolder.baseAppComponent.application(), R.color.defaultTextColor),
                    Toast.LENGTH_SHORT,
                    true,
                    true
                ).show()
            }
        }
    }

}
