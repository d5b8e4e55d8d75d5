package com.dalvivia.desktop

import cn.mandroidtwo.igctsfun.R

/** Icons of the desktop widgets under the names their code uses (the memory gauge, one per 10 %); they point at R. */
object IconRes {
    @JvmField val scenes_cir_1 = R.drawable.scenes_cir_1
    @JvmField val scenes_cir_2 = R.drawable.scenes_cir_2
    @JvmField val scenes_cir_3 = R.drawable.scenes_cir_3
    @JvmField val scenes_cir_4 = R.drawable.scenes_cir_4
    @JvmField val scenes_cir_5 = R.drawable.scenes_cir_5
    @JvmField val scenes_cir_6 = R.drawable.scenes_cir_6
    @JvmField val scenes_cir_7 = R.drawable.scenes_cir_7
    @JvmField val scenes_cir_8 = R.drawable.scenes_cir_8
    @JvmField val scenes_cir_9 = R.drawable.scenes_cir_9
    @JvmField val scenes_cir_10 = R.drawable.scenes_cir_10
    @JvmField val scenes_cir_11 = R.drawable.scenes_cir_11
    @JvmField val scenes_cir_12 = R.drawable.scenes_cir_12
}
