package app.lib.common.base

import cn.mandroidtwo.igctsfun.R

/** Holds layout ids of the reward widgets under the names the code uses: constants that point at R. */
object RedPacketDialog2 {
    @JvmField
    val libcommon_layout_cash_progress = R.layout.libcommon_layout_cash_progress

    @JvmField
    val libcommmon_view_count_down_close = R.layout.libcommmon_view_count_down_close

    @JvmField
    val libcommon_view_myself_gold = R.layout.libcommon_view_myself_gold
}
