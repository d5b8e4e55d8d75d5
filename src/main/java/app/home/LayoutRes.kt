package app.home

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the points list's rows under the names its adapter uses; they point at R. */
object LayoutRes {
    @JvmField val cleanup_item_point = R.layout.cleanup_item_point
}
