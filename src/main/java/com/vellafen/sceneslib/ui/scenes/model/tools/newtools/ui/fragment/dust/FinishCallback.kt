package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import com.vellafen.sceneslib.databinding.DustFragmentBinding
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.anim.LottieHelper

/** The vibration run ends: the page shows its resting state and the dust animation goes back to its start. */
class FinishCallback(private val binding: DustFragmentBinding, private val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        DustFragment.updateCleanState(fragment, binding, false)
        LottieHelper.stop(binding.dustAnimView)
    }
}
