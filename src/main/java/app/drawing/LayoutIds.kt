package app.drawing

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the scene task list and the junk detail group rows use; they point at R. */
object LayoutIds {
    @JvmField val scenes_item_task = R.layout.scenes_item_task
    @JvmField val cleanup_item_junk_detail_parent = R.layout.cleanup_item_junk_detail_parent
}
