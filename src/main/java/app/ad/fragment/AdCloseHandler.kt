package app.ad.fragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdCloseHandler(
    val owner: AdFragment
) : (View) -> Unit {

    override operator fun invoke(v: View) {
        owner.flowPath.accept(AdStatus.CLOSE)
        owner.closeAd()
    }
}
