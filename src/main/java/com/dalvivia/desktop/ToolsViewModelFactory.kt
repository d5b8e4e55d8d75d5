package com.dalvivia.desktop

import cn.mandroidtwo.igctsfun.R

/** View ids of the desktop widgets under the names their code uses; they point at R. */
object ToolsViewModelFactory {
    @JvmField val rootView = R.id.rootView
    @JvmField val percent = R.id.percent
    @JvmField val percent_icon = R.id.percent_icon
}
