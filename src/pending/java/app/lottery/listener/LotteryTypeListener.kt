/*
 * Callback contract reporting when a lottery type is selected or reset.
 */
package app.lottery.listener

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

/**
 * 抽奖类型的回调接口。
 */
interface LotteryTypeListener {

    fun onTypeSelected(type: LotteryType)

    fun onTypeReset(type: LotteryType)

}
