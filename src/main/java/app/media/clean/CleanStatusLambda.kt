/*
 * Callback that records an EventTracker event tagged by the view model's selected index, then sets
 * the view model's positions to 4; its index-to-label choice matches the one in
 * CleanCompleteLambda.
 */
package app.media.clean

import app.analytics.EventTracker
import app.security.crypto.Base64Decryptor
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.security.crypto.StringDecoder

class CleanStatusLambda(
    private val fragment: VideoCleanFragment
) : () -> Unit {

    override fun invoke() {
        val selectedIndex = fragment.viewModel.selectedIndex
        EventTracker.recordEvent(
            Base64Decryptor.decryptBase64(byteArrayOf(), 9), when (selectedIndex) {
                2 -> StringDecoder.decodeString(byteArrayOf(), 190)

                4 -> StringDecoder.decodeString(byteArrayOf(), 41)

                else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
            }
        )
        fragment.viewModel.positions.value = 4
    }
}
