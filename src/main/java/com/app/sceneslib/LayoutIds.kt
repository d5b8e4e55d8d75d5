package com.app.sceneslib

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the scenes library under the names its screens use; they point at R. */
object LayoutIds {
    @JvmField val scenes_fragment_task = R.layout.scenes_fragment_task
}
