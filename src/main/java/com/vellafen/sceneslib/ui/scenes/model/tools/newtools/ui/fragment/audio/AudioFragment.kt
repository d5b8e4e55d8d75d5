/*
 * Shows a volume screen whose Lottie frame and percent label follow the device volume. initView
 * sets up the title bar, list and buttons, and each of these calls helper.setVolume. The helper
 * reports changes through volumeChangeCallback into startProgressAnimation. That method animates
 * from currentProgress to the new percent and stores the target once the animation ends.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.animation.addListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.AudioHelper

import kotlin.math.roundToInt

import lib.core.arch.ui.page.fragment.BaseFragment
import app.config.EventDispatcher
import lib.scenes.tools.R
import lib.scenes.tools.databinding.AudioFragmentBinding
import app.adapter.AudioAdapter
import app.model.NotifyItem
import app.security.crypto.StringDecoder as TextDecoder

import app.security.crypto.StringDecoder

/**
 * @desc: 音量界面
 */
@Route(path = "/new_tools/audio")
class AudioFragment : BaseFragment<AudioFragmentBinding>() {

    companion object {
        const val INDEX_DEFAULT = 0

        init {
            StringDecoder.decode(byteArrayOf(), 243)
        }
    }

    var currentAnimator: Animator? = null
    /**
     * Last percent reached by a finished animation, and the start point of the next one.
     */
    var currentProgress: Int = 0

    val adapter: AudioAdapter by lazy {
        AudioAdapter()
    }

    val items: ArrayList<NotifyItem> by lazy {
        arrayListOf()
    }

    val helper by lazy {
        AudioHelper(requireContext())
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AudioFragmentBinding {
        return AudioFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventDispatcher.navigator.openPage(StringDecoder.decode(byteArrayOf(), 70))
        with(binding) {
            lottieView.setAnimation(TextDecoder.decode(byteArrayOf(), 187))
            titleBar.apply {
                setTitle(StringDecoder.decode(byteArrayOf(), 43), R.color.back)
                setBackColor(R.color.back)
                setClickActions({ requireActivity().finish() }, {})
            }
            // Converts the current volume to a percent, for example 7 of a maximum of 15 gives
            // 46.67, which rounds to 47.
            startProgressAnimation((helper.getVolume().toFloat() / helper.maxVolume * 100).roundToInt())
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // The adapter shows the items list, which nothing here fills, so it starts empty.
            adapter.setNewInstance(items)
            helper.volumeChangeCallback = {
                startProgressAnimation(it)
            }
            fullVolumeView.setOnClickListener {
                helper.setVolume(1f)
            }
            adapter.setOnItemChildClickListener { _, _, position ->
                helper.setVolume(adapter.data[position].weight)
            }
            // Registered last, after volumeChangeCallback is assigned, so the helper's lifecycle
            // events happen once the callback is in place.
            lifecycle.addObserver(helper)
        }
    }

    fun startProgressAnimation(progress: Int) {
        // Snaps values near 20, 60 and 80 onto them, so 19 becomes 20, 62 becomes 60 and 81
        // becomes 80.
        val progressFixed = when (progress) {
            in 18..21 -> 20
            in 60..63 -> 60
            in 80..82 -> 80
            else -> progress
        }
        val count = (binding.lottieView.maxFrame).let {       //知道具体的动画帧数后直接使用，也可在动画加载回调中获取
            if (it == 0f) 71f
            else it
        }
        // Starts from the last completed target rather than the value on screen, so a call made
        // mid-animation restarts from that earlier value.
        currentAnimator = ValueAnimator.ofInt(currentProgress, progressFixed).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                // Maps the percent onto frames: 50% with 71 frames gives 35.5, which rounds to
                // frame 36.
                binding.lottieView.frame = ((value.toFloat() / 100) * count).roundToInt()
                binding.percentView.text = "${value}%"
            }
            addListener(onEnd = {
                currentProgress = progressFixed
            })
            duration = 500
            start()
        }
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
