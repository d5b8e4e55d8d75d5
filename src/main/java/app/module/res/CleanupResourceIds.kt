package app.module.res

import cn.mandroidtwo.igctsfun.R

/** Drawable ids under the names the cleaner tabs use; they point at R. */
object CleanupResourceIds {
    @JvmField val cleanup_icon_arrow_down_white = R.drawable.cleanup_icon_arrow_down_white
}
