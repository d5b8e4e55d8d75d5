package app.lib.common.base

import cn.mandroidtwo.igctsfun.R

/** Holds the reward widgets' styleable ids under the names the code uses: constants that point at R. */
object Styleables {
    @JvmField
    val CashProgressLayout: IntArray = R.styleable.CashProgressLayout

    @JvmField
    val CashProgressLayout_mode = R.styleable.CashProgressLayout_mode

    @JvmField
    val CountDownCloseView: IntArray = R.styleable.CountDownCloseView

    @JvmField
    val CountDownCloseView_count_down_time = R.styleable.CountDownCloseView_count_down_time

    @JvmField
    val MySelfGoldView: IntArray = R.styleable.MySelfGoldView

    @JvmField
    val MySelfGoldView_tv_color = R.styleable.MySelfGoldView_tv_color
}
