/*
 * Shows TagRecord thumbnails in a RecyclerView: each row is inflated into a GalleryHolder, whose
 * bind loads the record's label as an image and shows or hides a marker view by comparing its url.
 * A shared PreviewState flag, set after the first start, keeps later binds from starting
 * SaveUpdater again. Debounced row clicks pass the position and record to the item click listener.
 */
package app.gallery.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model.tag.TagRecord
import app.network.connectivity.setOnDebouncedClick
import app.LayoutIds
import app.gson.PreviewState
import lib.imageloader.GlideManagerHolder
import lib.updater.SaveUpdater
import app.ui.binding2.BaseBindingAdapter
import app.model.databinding.GalleryPreviewBinding

/**
 * 标签预览列表适配器：以缩略图展示 [TagRecord]，
 * 点击条目时回调列表的条目点击监听器。
 */
class GalleryBinder : BaseBindingAdapter<TagRecord>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        GalleryHolder(inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false))

    /**
     * 单个缩略图项的 ViewHolder
     *
     * - 点击时按 [layoutPosition] 取出条目并回调点击监听器
     * - 首次绑定时启动一次 [SaveUpdater]
     * - [TagRecord.url] 与指定值相同时显示 imageView，否则隐藏
     */
    inner class GalleryHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            itemView.setOnDebouncedClick{
                // layoutPosition is read when the click happens, so the record matches the row's
                // current place even after the list has shifted.
                itemClickListener?.onItemClick(it, layoutPosition, presenter.items[layoutPosition] as TagRecord)
            }
        }

        override fun bind(item: TagRecord) {
            if (!PreviewState.updaterStarted) {
                SaveUpdater((binding as GalleryPreviewBinding).previewView).update()
                PreviewState.updaterStarted = true
            }
            // thumbnail(0.33f) first shows a copy at a third of the size while the full image
            // loads.
            GlideManagerHolder.with((binding as GalleryPreviewBinding).previewView).load(item.label).thumbnail(0.33f).centerCrop().into((binding as GalleryPreviewBinding).previewView)
            if (item.url == O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 129)) {
                (binding as GalleryPreviewBinding).imageView.isVisible = true
            } else {
                (binding as GalleryPreviewBinding).imageView.isVisible = false
            }
        }

    }
}
