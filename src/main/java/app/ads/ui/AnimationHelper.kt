package app.ads.ui

import cn.mandroidtwo.igctsfun.R

/**
 * Holds style ids of the ad dialogs under the names the code uses (a resource-id holder): constants
 * that point at R.
 */
object AnimationHelper {
    @JvmField
    val OpenThemeDialog_Full = R.style.OpenThemeDialog_Full
}
