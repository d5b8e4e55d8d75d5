package app.ads.ui

import cn.mandroidtwo.igctsfun.R

/**
 * Holds layout ids of the ad dialogs under the names the code uses (a resource-id holder): constants
 * that point at R.
 */
object RedPacketDialog2 {
    @JvmField
    val open_dialog_ad = R.layout.open_dialog_ad
}
