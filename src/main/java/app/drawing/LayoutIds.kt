package app.drawing

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the scene task list uses; they point at R. */
object LayoutIds {
    @JvmField val scenes_item_task = R.layout.scenes_item_task
}
