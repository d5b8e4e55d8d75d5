package app

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the app package under the names its code uses; they point at R. */
object GlideManagerHolder {
    @JvmField val base_black_toast = R.layout.base_black_toast
}
