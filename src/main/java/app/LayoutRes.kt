package app

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the install-time page; they point at R. */
object LayoutRes {
    @JvmField val cleanup_item_app_manager_page_install_time = R.layout.cleanup_item_app_manager_page_install_time
}
