package app.cleanup.res

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the junk classify rows use; they point at R. */
object Layouts {
    @JvmField val cleanup_item_junk_classify = R.layout.cleanup_item_junk_classify
}
