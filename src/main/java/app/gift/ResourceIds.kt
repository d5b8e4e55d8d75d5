package app.gift

import cn.mandroidtwo.igctsfun.R

/** Holds drawable ids of the gift dialogs under the names the code uses: constants that point at R. */
object ResourceIds {
    @JvmField
    val libcommon_lottery_red_packet_close_icon = R.drawable.libcommon_lottery_red_packet_close_icon
}
