/*
 * Implements the host's feature switches by converting a raw config result index to a CFGCODE and
 * enabling each feature only for specific codes.
 */
package ad.sdk.impl

import app.host.FeatureSwitch
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class CfgResultChecker : FeatureSwitch {
    override fun isAdEnabled(cfgResult: Int): Boolean {
        return indexToCfgCode(cfgResult) == CFGCODE.FAIL_TASKING
    }

    override fun isSplashEnabled(cfgResult: Int): Boolean {
        // Only index 0 yields SUCCESS; out-of-range indexes become FAIL_CONNECT_ERROR and return
        // false.
        return indexToCfgCode(cfgResult) == CFGCODE.SUCCESS
    }

    override fun isDownloadEnabled(cfgResult: Int): Boolean {
        return indexToCfgCode(cfgResult) == CFGCODE.FAIL_EXPIRES
    }

    // Checks against the CFGCODE ordinals 3 to 6 and 8.
    override fun isPrivacyEnabled(cfgResult: Int): Boolean {
        val ordinal = indexToCfgCode(cfgResult).ordinal
        return ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6 || ordinal == 8
    }
}
