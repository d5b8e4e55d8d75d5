package ad.cache

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

// The app-facing status (com.vellafen.api.biz) of a loader status, or null for one the app does not hear of.
fun AdStatus.toApiStatus(): ApiAdStatus? = when (this) {
    AdStatus.LOAD_START -> ApiAdStatus.NORMAL
    AdStatus.LOAD_SUCCESS -> ApiAdStatus.LOAD_SUCCESS
    AdStatus.LOAD_END -> ApiAdStatus.LOAD_END
    AdStatus.SHOW_SUCCESS -> ApiAdStatus.SHOW_SUCCESS
    AdStatus.CLICK -> ApiAdStatus.CLICK
    AdStatus.REWARD -> ApiAdStatus.REWARD
    AdStatus.CLOSE -> ApiAdStatus.CLOSE
    AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.ERROR -> ApiAdStatus.ERROR
    else -> null
}
