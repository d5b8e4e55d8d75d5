/*
 * Handles an ad request result by writing a debug message for two of its states. For the second
 * state it also turns off the loading state of the owning fragment's activity, but only when that
 * activity implements ActivityCallback. Other states do nothing.
 */
package app.ads.popup.content

import app.security.crypto.StringDecoder
import app.storage.scan.LogHelper as DebugLogger
import app.kots.startup.ActivityCallback
import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback
import app.security.crypto.StringDecoder as KeyedByteDecoder

class EventConsumer<T>(
    @JvmField val owner: EmptyScreenFragment
) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(value: AdResult<AdRequest>) {
        // Only the states at ordinals 3 and 4 are handled.
        when (value.status.ordinal) {
            3 -> {
                // A hidden string, decoded like every other one
                val bytes = byteArrayOf()
                DebugLogger.logDebug(StringDecoder.decode(bytes, 119))
            }

            4 -> {
                val decoded = KeyedByteDecoder.decode(
                    byteArrayOf(),
                    10
                )
                DebugLogger.logDebug(decoded)
                // The activity is null when the fragment is detached. The safe cast then skips
                // setLoading.
                val activity = owner.activity
                (activity as? ActivityCallback)?.setLoading(false)
            }
        }
    }
}
