package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import android.view.View

/** Clean button: starts the vibration, then pauses and resumes it in turn. */
class CleanButtonClickListener(private val fragment: DustFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getHelper().advanceState()
    }
}
