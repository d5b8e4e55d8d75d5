package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import com.vellafen.sceneslib.databinding.DustFragmentBinding

/** The vibration starts or goes on: the page shows its running state and the dust animation plays. */
class StartCallback(private val binding: DustFragmentBinding, private val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        DustFragment.updateCleanState(fragment, binding, true)
        binding.dustAnimView.resumeAnimation()
    }
}
