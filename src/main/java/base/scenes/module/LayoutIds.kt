package base.scenes.module

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the tools page under the names its fragments use; they point at R. */
object LayoutIds {
    @JvmField val cleanupx_fragment_tools = R.layout.cleanupx_fragment_tools
}
