/*
 * Plays the video at videoPath in a VideoBinding view, taking both heights from BrowserViewModel
 * and attaching prepared, error, click and completion listeners when the view is inflated; the
 * video is paused when the fragment pauses and is stopped and suspended when its view is
 * destroyed.
 */
package app.player.dialog

import app.cleanup.ui.databinding.VideoBinding
import app.common.core.base.dialog.GlideManagerHolder
import app.core.common.base.util.BrowserViewModel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

/**
 * @description 视频
 */
@SuppressLint("ValidFragment")
class VideoFragment(val videoPath: String) : GlideManagerHolder() {

    /**
     * Assigned only in onCreateView; onPause and onDestroyView read it, so they must not run
     * before the view has been created.
     */
    lateinit var binding: VideoBinding

    override val peekHeight: Int
        get() = BrowserViewModel.peekHeight()

    override val expandedHeight: Int
        get() = BrowserViewModel.expandedHeight()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = VideoBinding.inflate(inflater, container, false)
        // 设置视频
        val videoView = binding.videoView
        videoView.setVideoPath(videoPath)
        // 准备播放
        videoView.setOnPreparedListener(DustViewHolder(videoView))
        // 设置异常
        videoView.setOnErrorListener(DismissErrorListener(this))
        // 设置点击
        videoView.setOnClickListener(StopPlaybackClickListener(this))
        // 播放结束
        videoView.setOnCompletionListener(BiAction(this))
        return binding
    }

    override fun onLoadComplete() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        val videoView = binding.videoView
        videoView.stopPlayback()
        videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        val videoView = binding.videoView
        // Pausing only while playing leaves a view that is already paused or stopped untouched.
        if (videoView.isPlaying) binding.videoView.pause()
    }

    companion object
}
