/*
 * Tab click handler that writes 1 into the dust view model's tabIndex for its observers.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import android.view.View

/** Right mode tab: selects mode 1. */
class RightTabClickListener(private val fragment: DustFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getViewModel().tabIndex.value = 1
    }
}
