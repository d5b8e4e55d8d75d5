package app.lib.common.base

import cn.mandroidtwo.igctsfun.R

/** Holds view ids of the reward widgets under the names the code uses: constants that point at R. */
object GlideManagerHolder {
    @JvmField
    val withdrawViewCloseTimeTv = R.id.withdrawViewCloseTimeTv

    @JvmField
    val withdrawViewCloseIv = R.id.withdrawViewCloseIv

    @JvmField
    val myself_tv = R.id.myself_tv

    @JvmField
    val myself_gold_tv = R.id.myself_gold_tv
}
