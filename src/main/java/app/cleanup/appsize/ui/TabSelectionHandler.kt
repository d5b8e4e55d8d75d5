/*
 * Keeps the ViewPager and the per-tab piece states in step with TabLayout selection. On
 * reselection it shows a popup and refreshes a tab item for the current fragment. Selecting a tab
 * resets the piece-state map so only that tab's key is true: 3 for position 0 and 5 for position
 * 1. The filter observers read these keys when the query is empty.
 */
package app.cleanup.appsize.ui

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.manager.AppManagerActivity
import app.cleanup.NavActions
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import com.google.android.material.tabs.TabLayout

class TabSelectionHandler(val host: AppManagerActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab leaves the pager and the piece states untouched.
        val integer: Int? = if (tab != null) tab.position else null
        if (integer != null) {
            val viewPager: ViewPager? = host.viewPager
            if (viewPager != null) {
                viewPager.setCurrentItem(integer)
            }
            val map: MutableMap<Int, Boolean>? = host.viewModel.pieceStatesFlow.value
            if (map != null) {
                // Clearing first drops the other tab's flag. Positions beyond 1 leave the map
                // empty.
                map.clear()
            }
            if (integer == 0) {
                host.viewModel.setPieceState(3, true)
            } else if (integer == 1) {
                host.viewModel.setPieceState(5, true)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val fragment: Fragment? = host.pagerAdapter?.currentFragment
        if (fragment is AppUsageFragment) {
            val popupWindow = host.popupWindow
            // The popup is shown only when none exists or the existing one is hidden, so
            // reselecting while it is visible does not show it again.
            if (popupWindow == null) {
                AppManagerActivity.showPopupWindow(host, StringDecoder.decode(byteArrayOf(), 251))
            } else if (!popupWindow.isShowing) {
                AppManagerActivity.showPopupWindow(host, StringDecoder.decode(byteArrayOf(), 251))
            }
            AppManagerActivity.refreshTabItem(host, NavActions.app_manager_pop_down, 0)
        } else if (fragment is AppSizeFragment) {
            val popupWindow = host.popupWindow
            if (popupWindow == null) {
                AppManagerActivity.showPopupWindow(host, Base64Decryptor.decryptBase64(byteArrayOf(), 5))
            } else if (!popupWindow.isShowing) {
                AppManagerActivity.showPopupWindow(host, Base64Decryptor.decryptBase64(byteArrayOf(), 5))
            }
            AppManagerActivity.refreshTabItem(host, NavActions.app_manager_pop_down, 0)
        } else if (fragment is PrimaryManager) {
            val popupWindow = host.popupWindow
            if (popupWindow == null || !popupWindow.isShowing) {
                AppManagerActivity.showPopupWindow(host, Base64Decryptor.decryptBase64(byteArrayOf(), 238))
            }
            // PrimaryManager refreshes tab item 1, while the other two fragment types refresh item
            // 0. Any other fragment does nothing.
            AppManagerActivity.refreshTabItem(host, NavActions.app_manager_pop_down, 1)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
