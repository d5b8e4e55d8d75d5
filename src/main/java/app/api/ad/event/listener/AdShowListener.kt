package app.api.ad.event.listener

import com.vimedia.ad.common.ADError
import com.vimedia.ad.common.ADParam

// Listener of a shown SDK ad (ADParam): shown, rewarded, play error, clicked, closed, show failed.
interface AdShowListener {
    fun onShow(param: ADParam?)

    fun onReward(param: ADParam?)

    fun onError()

    fun onClick(param: ADParam?)

    fun onClose(param: ADParam?)

    fun onShowFailed(param: ADParam?, error: ADError?)
}
