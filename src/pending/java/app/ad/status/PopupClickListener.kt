/*
 * On click, reports and resets the popup view model, then closes the popup using the fragment's
 * host activity.
 */
package app.ad.status

import android.view.View
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

class PopupClickListener(val fragment: PopupScenesFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.reportAndReset()
        fragment.viewModel.closeWithMessage(fragment.requireActivity())
    }
}
