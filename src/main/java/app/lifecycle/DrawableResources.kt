package app.lifecycle

import cn.mandroidtwo.igctsfun.R

/** Drawable ids under the names the popup scenes use; they point at R. */
object DrawableResources {
    @JvmField val news_icon_scenes_power_reminder_w = R.drawable.news_icon_scenes_power_reminder_w
    @JvmField val news_tp_pop_wifi_disconnect = R.drawable.news_tp_pop_wifi_disconnect
    @JvmField val news_tp_pop_sjncbz = R.drawable.news_tp_pop_sjncbz
    @JvmField val news_tp__pop_danliangxj = R.drawable.news_tp__pop_danliangxj
    @JvmField val news_icon_pop_qq = R.drawable.news_icon_pop_qq
}
