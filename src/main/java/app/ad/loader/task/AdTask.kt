/*
 * Contract a load task fulfils: start loading, take status updates, report its item, priority and
 * timeout, and accept the loaded ad.
 */
package app.ad.loader.task

import ad.queue.AdItem
import ad.nativead.render.NativeAdAdapter
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 统一加载任务接口。
 */
interface AdTask {
    fun startLoad()
    fun onAdStatus(status: AdStatus, message: String = "")
    fun getManager(): AdItem
    fun getPriority(): Int
    fun getTimeout(): Int
    fun bindAd(ad: NativeAdAdapter?)
}
