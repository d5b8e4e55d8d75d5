package app.cleaner.res

import cn.mandroidtwo.igctsfun.R

/** Drawable ids under the names the media list headers use; they point at R. */
object DrawableIds {
    @JvmField val cleanup_icon_arrow_down_black = R.drawable.cleanup_icon_arrow_down_black
    @JvmField val cleanup_icon_arrow_up_black = R.drawable.cleanup_icon_arrow_up_black
}
