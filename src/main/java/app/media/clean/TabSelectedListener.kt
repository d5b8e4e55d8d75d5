/*
 * Opens a tab's sort popup on reselection and ignores selection changes.
 */
package app.media.clean

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A null tab or custom view, or another view type, makes this cast throw.
        val tabView = tab?.customView as TxTab

        tabView.showSortPopup()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}
