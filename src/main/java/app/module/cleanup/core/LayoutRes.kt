package app.module.cleanup.core

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the cleanup pages under the names their fragments use; they point at R. */
object LayoutRes {
    @JvmField val cleanup_fragment_point = R.layout.cleanup_fragment_point
}
