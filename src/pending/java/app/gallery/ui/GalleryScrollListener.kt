/*
 * Links a scrolling RecyclerView to the gallery list: a drag puts the activity in preview drag
 * mode, then horizontal deltas are accumulated and, past a threshold, divided by a ratio and
 * replayed on galleryList, carrying the fraction in shared Ref holders.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.textcallback.GalleryActivity
import kotlin.jvm.internal.Ref

/**
 * 画廊滚动监听器
 * 功能：处理画廊界面的滚动事件，根据拖拽状态同步滚动列表
 */
class GalleryScrollListener(
    private val this0: GalleryActivity,
    private val target: Ref.IntRef,
    private val ref: Ref.FloatRef,
    private val floatRef: Ref.FloatRef
) : RecyclerView.OnScrollListener() {

    /**
     * 滚动状态变化回调
     * 功能：当拖拽开始时，记录状态
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a user drag, not settling or idle, sets
        // preview mode.
        if (newState == 1) { // 1代表拖动开始
            this0.dragMode = GalleryActivity.GalleryDrag.PREVIEW
        }
    }

    /**
     * 滚动位置变化回调
     * 功能：当预览拖拽时，按滚动距离的比例同步滚动列表
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (this0.dragMode == GalleryActivity.GalleryDrag.PREVIEW) { // 如果是预览拖拽
            target.element += dx // 记录总拖拽距离
            if (Math.abs(target.element).toFloat() > ref.element) { // 超过阈值才处理
                // Example: accumulated 250, ratio 100, carry 0.3 gives 2.8, truncated to 2 pixels;
                // the carry becomes 0.8 for the next call.
                var targetMove = (target.element.toFloat() / ref.element + floatRef.element).toInt()
                floatRef.element += target.element.toFloat() / ref.element - targetMove
                GalleryActivity.getBinding(this0).galleryList.scrollBy(targetMove, 0) // 滚动列表
                target.element = 0 // 重置总距离
            }
        }
    }
}
