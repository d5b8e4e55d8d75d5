/*
 * Sets the audio fragment's helper volume to full on each click, after logging an event whose name
 * is decoded at runtime.
 */
package audio.fragment.ui

import android.view.View
import app.drawing.shape.storage.EventReporter
import app.security.crypto.StringDecoder as ByteStrings
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class AudioFullVolumeClickListener(val audioFragment: AudioFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is logged before the volume change.
        EventReporter.logEvent(ByteStrings.decode(byteArrayOf(), 145))
        audioFragment.helper
            .setVolume(1f)
    }
}
