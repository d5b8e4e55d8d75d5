/*
 * Holds six private strings, five ad code IDs and sdkAppid, each empty until Gson sets it from its
 * matching JSON key.
 */
package ads.report.codes

import com.google.gson.annotations.SerializedName as oooOoOoo

internal class AdCodeIds {
       @oooOoOoo("interstitialCodeId")
       private var interstitialCodeId = ""
       @oooOoOoo("preAdCodeId")
       private var preAdCodeId = ""
       @oooOoOoo("excitingAdCodeId")
       private var excitingAdCodeId = ""
       @oooOoOoo("bannerCodeId")
       private var bannerCodeId = ""
       @oooOoOoo("minAdCodeId")
       private var minAdCodeId = ""
       @oooOoOoo("sdkAppid")
       private var sdkAppid = ""
}
