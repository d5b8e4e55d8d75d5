/*
 * Logs a video-clean event labelled by the selected tab index, then sets the view model's
 * positions value to 2.
 */
package app.media.clean

import app.analytics.EventTracker
import app.security.crypto.Base64Decryptor
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.security.crypto.StringDecoder

class VideoCleanStatsAction
    (
    private val fragment: VideoCleanFragment
) : Function0<Unit> {
    override fun invoke() {
        EventTracker.recordEvent(
            StringDecoder.decode(byteArrayOf(), 115),
            when (fragment.viewModel.selectedIndex) {
                2 -> StringDecoder.decode(byteArrayOf(), 190)
                4 -> StringDecoder.decode(byteArrayOf(), 41)
                else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
            }
        )
        fragment.viewModel.positions
            .value = 2
    }
}
