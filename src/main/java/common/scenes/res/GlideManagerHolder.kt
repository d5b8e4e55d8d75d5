package common.scenes.res

import cn.mandroidtwo.igctsfun.R

/** Colour ids of the tool pages' title bar under the names its code uses; they point at R. */
object GlideManagerHolder {
    @JvmField val white = R.color.white
}
