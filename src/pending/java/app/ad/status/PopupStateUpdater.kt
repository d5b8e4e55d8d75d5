package app.ad.status

import ad.card.model.AdResult
import app.config.pipeline.AdLoader
import app.media.download.ResultCallback
import app.media.download.Resource
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.StringDecoder

class PopupStateUpdater<T>(
    private val viewModel: PopupViewModel,
    private val key: String,
) : ResultCallback<AdResult> {
    override fun accept(result: AdResult) {
        val logger = ConfigLoader.loadConfig()
        // XOR-chained bytes: undo the chain from the end, then the key on the first byte
        val bs = byteArrayOf()
        for (i in 25 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 61).toByte()
        logger.log(
            "${PopupViewModel.logTag} ${
                String(bs, Charsets.UTF_8)
            }$result"
        )
        if (result.status.ordinal == 2) {
            viewModel.adLoadedLiveData.value = Resource(
                0,
                data = AdLoader.getInstance().isReady(key),
                msg = StringDecoder.decode(byteArrayOf(), 231)
            )
        }
    }
}
