package app.base.scenes

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the network check's device detail rows use; they point at R. */
object LayoutIds {
    @JvmField val scenes_item_wifi_device_detail = R.layout.scenes_item_wifi_device_detail
}
