package app.main.scenes.impl.ui.popup.view

import android.view.View
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

class Callback2(
    private val fragment: PopupScenesFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.popupViewModel.reportAndReset()
        fragment.popupViewModel.closeWithMessage(fragment.requireActivity())
    }

}
