package ads.report.codes

import O00O0O00.ooO00oO0.ooOoo0.ooO0o0oO.oooOoOoo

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
