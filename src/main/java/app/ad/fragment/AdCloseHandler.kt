/*
 * Handles a view click by reporting CLOSE through the owner's onStatus, and then closing the
 * owner's host.
 */
package app.ad.fragment

import ad.ui.fragment.AdFragment
import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdCloseHandler(
    val owner: AdFragment
) : (View) -> Unit {

    override operator fun invoke(v: View) {
        owner.onStatus.accept(AdStatus.CLOSE)
        AdFragment.closeHost(owner)
    }
}
