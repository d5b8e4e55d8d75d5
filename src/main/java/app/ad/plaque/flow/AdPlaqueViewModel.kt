/*
 * Holds the popup parameters for one plaque ad and, given a step number, reads that step's ad name
 * from them and hands it to the shared AdLoader instance.
 */
package app.ad.plaque.flow

import app.util.CoroutineUtils
import androidx.lifecycle.ViewModel
import app.config.pipeline.AdLoader
import app.popup.flow.PopupParams

/**
 * 持有插屏参数，并按步骤把对应的广告名交给加载器
 */
class AdPlaqueViewModel : ViewModel() {

    /**
     * Must be assigned before currentState, lazyState or handleStep reads it; the lateinit
     * property otherwise throws when first accessed.
     */
    lateinit var adState: PopupParams

    fun currentState(): PopupParams = adState

    /** 由参数懒加载得到的配置 */
    @JvmField
    val lazyState = CoroutineUtils.lazyInit { adState.toParamMap() }

    /**
     * 按步骤取对应的广告名，非空时交给加载器
     */
    fun handleStep(step: Int) {
        // Only steps 1 to 4 map to ad names; any other step yields an empty name and returns
        // early.
        val ns = when (step) {
            1 -> adState?.stepAd1
            2 -> adState?.stepAd2
            3 -> adState?.stepAd3
            4 -> adState?.stepAd4
            else -> ""
        }
        if (ns.isNullOrEmpty()) return
        AdLoader.getInstance().canShow(ns)
    }
}
