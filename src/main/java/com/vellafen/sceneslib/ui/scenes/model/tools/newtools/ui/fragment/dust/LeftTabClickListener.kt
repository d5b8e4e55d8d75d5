/*
 * Tab click handler that writes 0 into the dust view model's tabIndex for its observers.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import android.view.View

/** Left mode tab: selects mode 0. */
class LeftTabClickListener(private val fragment: DustFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getViewModel().tabIndex.value = 0
    }
}
