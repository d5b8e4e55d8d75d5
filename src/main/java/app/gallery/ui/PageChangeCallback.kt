/*
 * Copies each selected ViewPager2 page into the activity's currentIndex before calling launchTask,
 * so that call already sees the new position.
 */
package app.gallery.ui

import androidx.viewpager2.widget.ViewPager2
import pp.k.gallery.GalleryPreviewActivity

class PageChangeCallback(private val activity: GalleryPreviewActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentIndex = position
        GalleryPreviewActivity.launchTask(activity)
    }
}
