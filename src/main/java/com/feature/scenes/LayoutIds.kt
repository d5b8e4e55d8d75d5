package com.feature.scenes

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the scene step page under the names its code uses; they point at R. */
object LayoutIds {
    @JvmField val scenes_activity_envelope_test = R.layout.scenes_activity_envelope_test
}
