/*
 * Handles taps on the small red packet button in the lottery record list: it shows a tip or tracks
 * an event depending on the row, marks that stage item unclaimed, redraws the row, and then passes
 * the index to LotteryView's index listener.
 */
package app.lottery.listener.adapter

import app.R
import base.util.EventTracker
import app.store.TipHelper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

/**
 * 抽奖记录节点领取的监听器。
 */
class LotteryItemClickListener(
    private val lotteryView: LotteryView
) : com.chad.library.adapter.base.listener.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, index: Int) {
        when (view.id) {
            R.id.lottery_small_red_packet_btn -> {
                when (index) {
                    // Rows 2 and 0 show different tips, and row 1 only records a tracking event;
                    // any other index gets no tip but still runs the steps below.
                    2 -> TipHelper.instance.showTipOne()
                    1 -> EventTracker.instance.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 29))
                    0 -> TipHelper.instance.showTipThree()
                }

                //将点击过的宝箱设置为未领取的状态
                lotteryView.stageItems[index].claimed = false

                // The adapter is not told about the stageItems change on its own, so this row must
                // be redrawn explicitly.
                adapter.notifyItemChanged(index)

                // 通知外部被点击节点的索引
                lotteryView.itemAdapterClickListener?.onIndexChanged(index)
            }
        }
    }

}
