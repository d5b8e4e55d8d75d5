package app.ui.widget.pager.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.tabs.item.TabItem

// Pager adapter over the loaded tab items: each page is the fragment that TabsManager loaded for a tab.
class ListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val items: MutableList<TabItem> = ArrayList()

    fun update(tabs: List<TabItem>) {
        items.clear()
        items.addAll(tabs)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = items[position].fragment!!

    override fun getPageTitle(position: Int): CharSequence? = items[position].key
}
