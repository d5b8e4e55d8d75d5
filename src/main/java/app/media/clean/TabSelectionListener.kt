/*
 * Tab listener that opens the sort popup of the selected tab's custom view; unselect and reselect
 * do nothing.
 */
package app.media.clean

import app.security.crypto.Base64Decryptor
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or custom view throws NullPointerException, and the custom view must be a
        // TxTab.
        val custom = tab?.customView
            ?: throw NullPointerException(
                Base64Decryptor.decryptBase64(byteArrayOf(), 160)
            )
        (custom as TxTab).showSortPopup()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
