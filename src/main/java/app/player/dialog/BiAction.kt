package app.player.dialog

import android.media.MediaPlayer

/** Closes the video sheet when the video ends. */
class BiAction(private val dialog: VideoFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        dialog.dismiss()
    }
}
