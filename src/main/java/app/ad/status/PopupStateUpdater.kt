/*
 * Logs every ad result. Only when the status ordinal is 2, it publishes a Resource to the view
 * model's ad-loaded LiveData, whose data is whether the ad loader reports the given key ready.
 */
package app.ad.status

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.config.pipeline.AdLoader
import app.media.download.ResultCallback
import app.media.download.Resource
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.StringDecoder

class PopupStateUpdater<T>(
    private val viewModel: PopupViewModel,
    private val key: String,
) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        val logger = ConfigLoader.loadConfig()
        // A hidden string, decoded like every other one
        val bs = byteArrayOf()
        logger.log(
            "${PopupViewModel.logTag} ${
                StringDecoder.decode(bs, 61)
            }$result"
        )
        // Any other ordinal is only logged and leaves the LiveData unchanged.
        if (result.status.ordinal == 2) {
            viewModel.adLoadedLiveData.value = Resource(
                0,
                data = AdLoader.getInstance().isReady(key),
                message = StringDecoder.decode(byteArrayOf(), 231)
            )
        }
    }
}
