package app.player.dialog

import android.media.MediaPlayer
import android.widget.VideoView

/** Starts the video once it is prepared. */
class DustViewHolder(private val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        videoView.start()
    }
}
