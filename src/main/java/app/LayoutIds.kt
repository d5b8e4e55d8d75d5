package app

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the app package's list rows under the names its code uses; they point at R. */
object LayoutIds {
    @JvmField val audio_adapter_item = R.layout.audio_adapter_item
}
