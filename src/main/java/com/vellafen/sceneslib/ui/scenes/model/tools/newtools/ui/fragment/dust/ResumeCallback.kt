package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import com.vellafen.sceneslib.databinding.DustFragmentBinding

/** The vibration resumes: the dust animation plays on. */
class ResumeCallback(private val binding: DustFragmentBinding) : () -> Unit {
    override fun invoke() {
        binding.dustAnimView.resumeAnimation()
    }
}
