package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import com.vellafen.sceneslib.databinding.DustFragmentBinding

/** Progress of the vibration run in percent, shown in the tip. */
class ProgressCallback(private val binding: DustFragmentBinding) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        binding.tipTv.text = "$progress%"
    }
}
