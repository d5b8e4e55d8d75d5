/*
 * Click handler that stops and suspends the dialog's video view, then dismisses the dialog.
 */
package app.player.dialog

import android.view.View

class StopPlaybackClickListener(private val dialog: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.videoView.stopPlayback()
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}
