package com.app.scenes.ui.scene.model.tools.newtools.ui.fragment.magnifier

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

/** Hides the magnifier page's tip when it is tapped. */
class TipClickListener(private val fragment: MagnifierFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.getBinding().tipView.visibility = View.GONE
    }
}
