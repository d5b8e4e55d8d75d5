package app.media.clean

import android.view.View
import app.analytics.EventTracker
import app.security.crypto.Base64Decryptor
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoCleanLambda(private val fragment: VideoCleanFragment) : () -> Unit {

    override fun invoke() {
        val index = VideoCleanFragment.stateOf(fragment).selectMode
        // Page label depends on the current select mode
        val sourcePage = when (index) {
            2 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 190)
            4 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 41)
            else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
        }
        EventTracker.recordEvent(Base64Decryptor.decryptBase64(byteArrayOf(), 15), sourcePage)
        VideoCleanFragment.stateOf(fragment).binding.setVisibility(View.GONE)
    }
}
