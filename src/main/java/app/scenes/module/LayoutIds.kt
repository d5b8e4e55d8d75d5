package app.scenes.module

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the garbage-cleaning page under the names it uses; they point at R. */
object LayoutIds {
    @JvmField val scenes_fragment_junk = R.layout.scenes_fragment_junk
}
