/*
 * Runs as a plain function. It logs an event tagged with a page label chosen from the view model's
 * selected index (2, 4 or any other value), then sets the view model's positions value to 8, which
 * notifies that LiveData's observers.
 */
package app.media.clean

import android.view.View
import app.analytics.EventTracker
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoCleanLambda(private val fragment: VideoCleanFragment) : () -> Unit {

    override fun invoke() {
        val index = fragment.viewModel.selectedIndex
        // Page label depends on the current select mode
        val sourcePage = when (index) {
            2 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 190)
            4 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 41)
            else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
        }
        EventTracker.recordEvent(Base64Decryptor.decryptBase64(byteArrayOf(), 15), sourcePage)
        fragment.viewModel.positions.value = 8
    }
}
