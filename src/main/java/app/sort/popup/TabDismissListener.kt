/*
 * When the popup closes, this resets the tab's expand icon to the down-arrow background, and skips
 * the reset if the icon is null.
 */
package app.sort.popup

import android.widget.PopupWindow
import app.module.res.CleanupResourceIds
import com.vellafen.module.widget.TxTab

class TabDismissListener(
        private val tab: TxTab
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        tab.expandIcon?.setBackgroundResource(CleanupResourceIds.cleanup_icon_arrow_down_white)
    }
}
