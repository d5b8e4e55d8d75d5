/*
 * Handles item clicks on the lottery prize list, and only clicks on the small red packet button
 * act. The handler shows a tip or tracks an event by position, then marks that prize unclaimed
 * both in the fragment's prizeList and in the view model's config entries. It also starts a
 * lottery for the prize's slot with the next progress value and refreshes the view model.
 */
package app.lottery.fragment

import com.chad.library.adapter.base.listener.OnItemClickListener as ooO0o0oO
import android.view.View
import app.award.info.ProgressTracker
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import app.store.TipHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryItemClickListener(
    private val host: LotteryFragment,
) : ooO0o0oO {

    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        pos: Int,
    ) {
        when (view.id) {
            R.id.lottery_small_red_packet_btn -> handleRedPacketClick(adapter, view, pos)
        }
    }

    private fun handleRedPacketClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        pos: Int,
    ) {
        // Positions above 2 get no tip or event but still run the steps below.
        when (pos) {
            0 -> TipHelper.showTipThree()
            1 -> EventDispatcher.instance.track(Base64Decryptor.decryptBase64(byteArrayOf(), 29))
            2 -> TipHelper.showTipOne()
        }
        // pos must be a valid index into prizeList, or an IndexOutOfBoundsException is thrown.
        host.prizeList[pos].claimed = false
        adapter.notifyItemChanged(pos)
        host.startLottery(
            host.prizeList[pos].slot,
            ProgressTracker.instance.advanceProgress(),
        )
        // If configData has no value or no entries, only the fragment's list is changed; otherwise
        // pos must also index entries.
        host.viewModel.configData.value?.entries?.let { entries ->
            entries[pos].claimed = false
        }
        host.viewModel.refresh()
    }
}
