/*
 * Int callback that ignores its argument, shows the fragment's prize board, then plays the win
 * animation.
 */
package app.lottery.fragment

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshAction(val fragment: LotteryFragment) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        fragment.showPrizeBoard()
        fragment.playWinAnimation()
    }
}
