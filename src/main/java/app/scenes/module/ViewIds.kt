package app.scenes.module

import cn.mandroidtwo.igctsfun.R

/** View ids of the garbage-cleaning page under the names it uses; they point at R. */
object ViewIds {
    @JvmField val task_layout = R.id.task_layout
}
