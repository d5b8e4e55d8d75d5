/*
 * A single, lazily created TabConfig passes each tab's custom-view request on to
 * TabDefaults.instance, which is also fetched only on first use.
 */
package app.ui.tabs.badge

import android.content.Context
import android.view.View
import app.tabs.item.TabItem
import com.google.android.material.tabs.TabLayout

class TabConfig private constructor() {

    val defaults by lazy { TabDefaults.instance }

    // the custom view of one bottom tab
    fun provideView(context: Context, tab: TabLayout.Tab, item: TabItem): View = defaults.provideView(context, tab, item)

    companion object {
        val instance: TabConfig by lazy { TabConfig() }
    }
}
