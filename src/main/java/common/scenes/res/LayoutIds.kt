package common.scenes.res

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the tool pages' title bar under the names its code uses; they point at R. */
object LayoutIds {
    @JvmField val layout_new_title_bar = R.layout.layout_new_title_bar
}
