/*
 * Ignores its Int argument, shows the prize board on the fragment and then plays the win
 * animation.
 */
package app.lottery.fragment

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class RefreshOuterLambda(
    private val owner: LotteryFragment,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        owner.showPrizeBoard()
        owner.playWinAnimation()
    }
}
