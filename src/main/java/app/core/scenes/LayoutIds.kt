package app.core.scenes

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the network check page's device rows use; they point at R. */
object LayoutIds {
    @JvmField val scenes_item_wifi_device = R.layout.scenes_item_wifi_device
}
