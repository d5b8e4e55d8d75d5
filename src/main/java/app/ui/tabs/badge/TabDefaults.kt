package app.ui.tabs.badge

import android.content.Context
import android.view.View
import app.tabs.item.TabItem
import com.google.android.material.tabs.TabLayout

// Default look of a bottom tab: a BadgeTabView with the tab's icon and name.
class TabDefaults private constructor() {

    fun provideView(context: Context, tab: TabLayout.Tab, item: TabItem): View {
        val view = BadgeTabView(context)
        view.setImageResource(item.position)
        view.setText(item.name ?: "")
        return view
    }

    companion object {
        val instance: TabDefaults by lazy { TabDefaults() }
    }
}
