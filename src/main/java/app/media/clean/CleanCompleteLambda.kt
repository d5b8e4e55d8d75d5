/*
 * Callback that reports an error to EventTracker, tagged by the view model's selected index, then
 * sets the view model's positions to 64.
 */
package app.media.clean

import app.analytics.EventTracker
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class CleanCompleteLambda(
    private val fragment: HomeTabsFragment
) : () -> Unit {

    override fun invoke() {
        val selectedIndex = fragment.viewModel.selectedIndex
        EventTracker.recordError(
            Base64Decryptor.decryptBase64(byteArrayOf(), 43), when (selectedIndex) {
                2 -> StringDecoder.decodeString(byteArrayOf(), 190)

                4 -> StringDecoder.decodeString(byteArrayOf(), 41)

                else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
            }
        )
        fragment.viewModel.positions.setValue(64)
    }
}
