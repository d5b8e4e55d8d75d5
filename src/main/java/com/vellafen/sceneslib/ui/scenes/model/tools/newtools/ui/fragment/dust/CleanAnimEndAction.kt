package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import android.view.View

/** End of the dust page's one-time clean animation: the animation view goes away. */
class CleanAnimEndAction(private val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        fragment.getBinding().cleanAnimView.visibility = View.GONE
    }
}
