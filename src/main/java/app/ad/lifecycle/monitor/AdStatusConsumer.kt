/*
 * Receives the AdStatus reported for a shown ad, logs it and sends a tracking event for two of its
 * values; ForegroundAdMonitor passes this object as the result callback.
 */
package app.ad.lifecycle.monitor

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.media.download.ResultCallback
import app.crash.EventLogger
import app.config.EventDispatcher
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as StringCipher

object AdStatusConsumer : ResultCallback<AdStatus?> {
    override fun accept(result: AdStatus?) {
        EventLogger.logError(ByteStrings.decode(byteArrayOf(), 78), StringCipher.decrypt(byteArrayOf(), 151) + result)
        // A null result is only logged, and nothing is tracked.
        result?.let {
            // Only two statuses are tracked, matched by their declaration position
            when (it.ordinal) {
                3 -> EventDispatcher.instance.track(StringCipher.decrypt(byteArrayOf(), 208))

                4 -> EventDispatcher.instance.track(ByteStrings.decode(byteArrayOf(), 148))
            }
        }
    }
}
