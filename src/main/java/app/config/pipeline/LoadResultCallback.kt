package app.config.pipeline

import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback

/**
 * Result callback that AdLoader hands to the installed ad provider: passes each result on to the
 * caller's callback.
 */
class LoadResultCallback(private val consumer: ResultCallback<AdResult<AdRequest>>) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        consumer.accept(result)
    }
}
