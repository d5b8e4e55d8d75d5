/*
 * Handles taps on a preview-screen action button: it shows a dialog whose first callback hands the
 * current media item to the shared recycled-item store for removal.
 */
package app.gallery.ui

import android.view.View
import app.gallery.recycle.RecycledItemStore
import app.security.crypto.StringDecoder as StringDecryptor
import pp.k.gallery.GalleryPreviewActivity

/**
 * 操作按钮的点击事件监听器
 * 功能：点击时弹出对话框，确认后移除当前媒体项
 */
class ActionClickListener(private val activity: GalleryPreviewActivity) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        // The first lambda reads currentIndex only when the dialog invokes it, so the removed item
        // is whichever is shown then; the second callback does nothing.
        GalleryPreviewActivity.showPreviewDialog(activity, StringDecryptor.decrypt(byteArrayOf(), 71), {
            // 获取当前显示的媒体项
            val currentItem = activity.items[activity.currentIndex]
            // 交给回收存储移除该项
            RecycledItemStore.instance.removeItem(currentItem)
        }, NoOpCallback)
    }
}
