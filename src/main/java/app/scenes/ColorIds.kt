package app.scenes

import cn.mandroidtwo.igctsfun.R

/** Colour ids of the scenes package under the names its adapters use; they point at R. */
object ColorIds {
    @JvmField val primaryTextColor = R.color.primaryTextColor
    @JvmField val textRed = R.color.textRed
    @JvmField val green_15b464 = R.color.green_15b464
    @JvmField val green_60c48b = R.color.green_60c48b
    @JvmField val green_7acc9c = R.color.green_7acc9c
    @JvmField val red_f59285 = R.color.red_f59285
    @JvmField val red_f47f6f = R.color.red_f47f6f
}
