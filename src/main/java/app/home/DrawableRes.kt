package app.home

import cn.mandroidtwo.igctsfun.R

/** Icons of the points list's rows under the names its adapter uses; they point at R. */
object DrawableRes {
    @JvmField val cleanup_icon_point_clean_alert = R.drawable.cleanup_icon_point_clean_alert
    @JvmField val cleanup_icon_point_win = R.drawable.cleanup_icon_point_win
    @JvmField val cleanup_icon_point_auto_clean = R.drawable.cleanup_icon_point_auto_clean
    @JvmField val cleanup_icon_point_notify = R.drawable.cleanup_icon_point_notify
}
