package app.ads.sdk.render.plaque.result

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/** The ad results that the plaque page tells apart: shown (ready), failed, clicked and closed. */
object AdStatus {
    val READY = ApiAdStatus.SHOW_SUCCESS
    val FAILED = ApiAdStatus.ERROR
    val CLICKED = ApiAdStatus.CLICK
    val CLOSED = ApiAdStatus.CLOSE
}
