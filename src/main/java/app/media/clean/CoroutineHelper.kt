package app.media.clean

import androidx.viewpager.widget.ViewPager
import app.selection.model.SelectionStore

/** Page listener of the document cleaner's pager: a new page starts with no document selected. */
class CoroutineHelper(val owner: HomeTabsFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        SelectionStore.instance.clear()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
