package sdk.ui.popup.view.model.callback

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/**
 * Listener of the ad SDK's config results: told when a config type (ad, mm, …) has loaded or failed.
 */
interface ConfigCallback {
    fun onConfigChanged(cfgType: CFGTYPE?, cfgCode: CFGCODE?)
}
