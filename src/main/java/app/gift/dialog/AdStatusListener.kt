/*
 * Reacts to ad status changes for a gift dialog: ordinal 3 shows a tip and then navigates, ordinal
 * 4 only navigates, and every other status is ignored.
 */
package app.gift.dialog

import app.security.crypto.StringDecoder
import app.config.EventDispatcher
import app.store.TipHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusListener(val navigator: GiftBigDialogFragment) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        navigator.run {
            // Matches on the enum position, so reordering the AdStatus constants changes which
            // statuses reach these branches.
            when (status.ordinal) {
                3 -> {
                    TipHelper.showTipFour()
                    EventDispatcher.navigate(StringDecoder.decode(byteArrayOf(), 115))
                }
                4 -> {
                    EventDispatcher.navigate(StringDecoder.decode(byteArrayOf(), 172))
                }
                else -> {}
            }
        }
    }
}
