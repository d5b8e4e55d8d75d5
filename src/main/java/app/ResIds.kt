package app

import cn.mandroidtwo.igctsfun.R

/** View ids of the app manager pages; they point at R. */
object ResIds {
    @JvmField val rv_appList = R.id.rv_appList
    @JvmField val search = R.id.search
    @JvmField val unInstall_btn_size = R.id.unInstall_btn_size
}
