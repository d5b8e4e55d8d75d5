package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import com.vellafen.sceneslib.databinding.DustFragmentBinding

/** The vibration pauses: the page shows its resting state and the dust animation pauses. */
class PauseCallback(private val binding: DustFragmentBinding, private val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        DustFragment.updateCleanState(fragment, binding, false)
        binding.dustAnimView.pauseAnimation()
    }
}
