package ad.nativead.render

import ad.queue.AdItem
import com.vimedia.ad.common.ADParam

// A loaded SDK ad (ADParam) of a source-list item, as the ad cache keeps it: its id, its eCPM,
// and release(), which gives the ad back (unlocks the param that a loader locked while holding it).
class NativeAdAdapter(val item: AdItem, val adParam: ADParam) {

    val adId: String
        get() = item.key

    val ecpm: Int
        get() = adParam.ecpm

    fun release() {
        adParam.lockStatus = 0
    }
}
