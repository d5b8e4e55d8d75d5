package app.config.pipeline

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback
import app.ui.host.ActivityHost
import app.ui.host.HostCallback

/**
 * 广告
 */
interface BaseDialog {
    /**
     *广告加载
     */
    fun loadAd(
        adRequest: AdRequest,
        host: ActivityHost,
        adResultConsumer: ResultCallback<AdResult<AdRequest>>
    ): HostCallback?

    /**
     *查询
     */
    fun queryStatus(adPlacement: String): Int

    /**
     * @param adResultConsumer 回调
     */
    fun showAd(
        adPlacement: String,
        adResultConsumer: ResultCallback<AdResult<AdRequest>>
    ): Boolean
}
