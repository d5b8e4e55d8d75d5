/*
 * Turns horizontal drags in a gallery preview into a fractional page offset, shared through Ref
 * holders that the caller owns. When a drag starts, it snapshots the selected position and marks
 * the host as in preview drag. Scroll callbacks accumulate distance only while that state holds.
 */
package app.magnifier.listeners

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import photo.gallery.preview.GalleryDragHost

/**
 * 预览拖动时累计滚动距离，超过阈值后更新小数偏移并清零距离
 */
class GalleryPreviewScrollListener(
    private val galleryHost: GalleryDragHost,
    private val scrollDistance: Ref.IntRef,
    private val thresholdRatio: Ref.FloatRef,
    private val pageFraction: Ref.FloatRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            galleryHost.previewPosition = galleryHost.layoutManager.curSelectedPosition
            galleryHost.dragState = GalleryDragHost.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (galleryHost.dragState == GalleryDragHost.GalleryDrag.PREVIEW) {
            scrollDistance.element += dx
            // With a threshold of 100 and an accumulated 250, the fraction rises by 2.5. Dropping
            // the integer part then keeps 0.5, and the distance restarts at 0. A negative total
            // works the same way, so -2.5 becomes -0.5.
            if (abs(scrollDistance.element).toFloat() > thresholdRatio.element) {
                pageFraction.element += (scrollDistance.element / thresholdRatio.element)
                pageFraction.element -= pageFraction.element.toInt()
                scrollDistance.element = 0
            }
        }
    }
}
