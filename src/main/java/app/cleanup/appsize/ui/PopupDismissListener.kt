/*
 * Dismiss handler that refreshes the owner's pop-up tab item when the popup closes, choosing index
 * 0 or 1 by which decoded key optionKey equals; any other key leaves the tab untouched.
 */
package app.cleanup.appsize.ui

import android.widget.PopupWindow
import app.cleanup.NavActions
import app.manager.AppManagerActivity
import app.security.crypto.ByteStrings
import app.security.crypto.StringDecoder

class PopupDismissListener(
    val owner: AppManagerActivity,
    val optionKey: String
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        when (optionKey) {
            ByteStrings.decode(ByteArray(0), 117) ->
                AppManagerActivity.refreshTabItem(owner, NavActions.app_manager_pop_up, 0)

            StringDecoder.decode(ByteArray(0), 17) ->
                AppManagerActivity.refreshTabItem(owner, NavActions.app_manager_pop_up, 1)
        }
    }
}
