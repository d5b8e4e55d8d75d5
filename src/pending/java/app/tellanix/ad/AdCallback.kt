/*
 * Receives the ad load result for one placement, logs it with a prefix built from bytes, and
 * passes two of the result statuses back to the host's draw object as numeric codes.
 */
package app.tellanix.ad

import android.widget.FrameLayout
import app.media.download.ResultCallback
import ad.card.model.AdResult
import app.tallara.TallaRaActivity

class AdCallback(
    val type: String,
    val placement: String,
    val adConfig: TallaRaActivity.AdHost,
    container: FrameLayout,
) : ResultCallback<AdResult> {
    override fun accept(adResult: AdResult) {
        // Restore the log prefix byte by byte (XOR chain)
        val bytes = byteArrayOf()
        // The loop walks from index 14 down to 1 so that each byte is XORed with its
        // still-unchanged predecessor, and the first byte is XORed with a fixed key last.
        var index = 14
        while (index >= 1) {
            val prev = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[prev].toInt()).toByte()
            index = prev
        }
        bytes[0] = (175.toByte().toInt() xor bytes[0].toInt()).toByte()
        adConfig.logger.log("${String(bytes, Charsets.UTF_8)}:$adResult")
        // Only status ordinals 3 and 7 are reported, as codes 0 and 1, and every other status is
        // only logged.
        when (adResult.status.ordinal) {
            3 -> adConfig.draw.returnAdResult(type, 0, placement)
            7 -> adConfig.draw.returnAdResult(type, 1, placement)
        }
    }
}
