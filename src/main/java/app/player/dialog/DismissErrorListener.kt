/*
 * Closes the video dialog on a playback error; returning false marks the error as unhandled.
 */
package app.player.dialog

import android.media.MediaPlayer

class DismissErrorListener(private val dialog: VideoFragment) : MediaPlayer.OnErrorListener {
    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        dialog.dismiss()
        return false
    }
}
