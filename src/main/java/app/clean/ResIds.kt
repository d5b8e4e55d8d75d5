package app.clean

import cn.mandroidtwo.igctsfun.R

/** View ids of the app list rows; they point at R. */
object ResIds {
    @JvmField val iv_appIcon = R.id.iv_appIcon
    @JvmField val tv_appName = R.id.tv_appName
    @JvmField val tv_appNoUseTime = R.id.tv_appNoUseTime
    @JvmField val tv_appSize = R.id.tv_appSize
    @JvmField val app_select = R.id.app_select
}
