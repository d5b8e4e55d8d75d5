package app.cleaner.junk

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the junk detail rows use; they point at R. */
object LayoutIds {
    @JvmField val cleanup_item_junk_detail_child = R.layout.cleanup_item_junk_detail_child
}
