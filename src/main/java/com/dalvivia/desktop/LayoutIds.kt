package com.dalvivia.desktop

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the desktop widgets under the names their code uses; they point at R. */
object LayoutIds {
    @JvmField val scenes_widget_speed = R.layout.scenes_widget_speed
}
