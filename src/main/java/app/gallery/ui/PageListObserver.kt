/*
 * Keeps the preview pager in step with the media list: it replaces the activity's items, finds the
 * previewed item again by equality, and if found jumps there without animation and runs the
 * activity's follow-up task.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.gallery.data.entity.MediaItem
import pp.k.gallery.GalleryPreviewActivity

/**
 * 页面列表观察者
 * 功能：监听媒体列表更新，重新查找当前预览项的位置，并刷新预览界面
 */
class PageListObserver(private val holder: GalleryPreviewActivity) : Observer<List<MediaItem>> {
    override fun onChanged(list: List<MediaItem>) {
        if (list.isEmpty()) {
            // 列表为空，退出预览
            holder.finish()
        }
        // 更新媒体列表
        holder.items.clear()
        holder.items.addAll(list)
        // 更新分页适配器数据
        holder.pagerAdapter.items = holder.items
        // 重新查找当前预览项的索引
        val inx = holder.items.indexOfFirst { holder.previewItem == it }
        if (inx != -1) {
            holder.currentIndex = inx // 更新当前索引
            GalleryPreviewActivity.getBinding(holder).pager.setCurrentItem(holder.currentIndex, false) // 切换到对应页面
            GalleryPreviewActivity.launchTask(holder) // 执行切换后的处理
        }
        holder.pagerAdapter.notifyDataSetChanged() // 通知适配器刷新
    }
}
