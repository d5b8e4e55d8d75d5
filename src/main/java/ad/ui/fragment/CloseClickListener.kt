/*
 * On click, reports AdStatus.CLOSE to the owner's onStatus, then closes the owner's host.
 */
package ad.ui.fragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(@JvmField val owner: AdFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onStatus.accept(AdStatus.CLOSE)
        AdFragment.closeHost(owner)
    }
}
