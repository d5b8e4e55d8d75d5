/*
 * Describes a tab host: its possibly null tab list, TabLayout and ViewPager, one-tab replacement,
 * and refresh.
 */
package app.tabs

import androidx.viewpager.widget.ViewPager
import app.tabs.item.TabItem
import com.google.android.material.tabs.TabLayout

interface TabController {
    val tabs: List<TabItem>?
    val tabLayout: TabLayout
    val viewPager: ViewPager
    fun replaceTab(position: Int, newTab: TabItem?)
    fun refresh()
}
