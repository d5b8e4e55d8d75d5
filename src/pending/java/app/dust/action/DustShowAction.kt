/*
 * Sets the tab state to true through DustFragment.updateTabState, but only while DustLoadingAction
 * has not yet marked the fragment initialized.
 */
package app.dust.action

import app.scenes.lib.binding.DustViewHolder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

class DustShowAction(private val holder: DustViewHolder, private val fragment: DustFragment) :
    () -> Unit {
    override fun invoke() {
        if (fragment.initialized) {
            return
        }
        DustFragment.updateTabState(fragment, holder, true)
    }
}
