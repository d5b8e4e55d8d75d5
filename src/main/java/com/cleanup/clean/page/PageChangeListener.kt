package com.cleanup.clean.page

import androidx.viewpager.widget.ViewPager
import app.selection.model.SelectionStore
import com.vellafen.module.cyleLor.VideoCleanFragment

/** Page listener of the short-video cleaner's pager: a new page starts with no video selected. */
class PageChangeListener(val owner: VideoCleanFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        SelectionStore.instance.clear()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
