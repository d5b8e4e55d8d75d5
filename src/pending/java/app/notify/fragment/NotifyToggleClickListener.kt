/*
 * Toggles select-all on the notify list: when everything is selected it clears the adapter's
 * selector, otherwise it selects all items, and either way the view model's flag is flipped
 * afterwards.
 */
package app.notify.fragment

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment

class NotifyToggleClickListener(
    private val fragment: NotifyContentFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.getViewModel()
        val oldEnable = viewModel.allSelected
        if (oldEnable) {
            // Everything was selected: clear the selection and report the change
            val selector = fragment.adapter.getSelector()
            selector.selected.clear()
            // Called after clearing so observers see the emptied selection.
            selector.listener.onChanged()
        } else {
            fragment.adapter.selectorAll()
        }
        // Stores the inverse of the value read before the branch, so true becomes false and false
        // becomes true.
        fragment.getViewModel().updateAllSelected(!oldEnable)
    }
}
