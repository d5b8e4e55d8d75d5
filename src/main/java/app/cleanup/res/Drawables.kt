package app.cleanup.res

import cn.mandroidtwo.igctsfun.R

/** Drawable ids under the names the junk classify rows use; they point at R. */
object Drawables {
    @JvmField val cleanup_box_round_sel = R.drawable.cleanup_box_round_sel
    @JvmField val cleanup_box_round_nor = R.drawable.cleanup_box_round_nor
}
