package app.clean

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the app list rows; they point at R. */
object LayoutRes {
    @JvmField val cleanup_item_app_manager = R.layout.cleanup_item_app_manager
}
