/*
 * Closes the gallery preview activity on tap; the clicked view is ignored.
 */
package app.gallery.ui

import pp.k.gallery.GalleryPreviewActivity

/**
 * 关闭预览页面的点击事件监听器
 * 功能：点击时关闭预览页面
 */
class FinishClickListener(private val activity: GalleryPreviewActivity) : android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View?) {
        activity.finish()
    }
}
