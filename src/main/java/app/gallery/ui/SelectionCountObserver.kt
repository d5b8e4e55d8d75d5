/*
 * Stores each emitted list in cachedItems, counts the fragment's selectedItems that appear in it
 * with displayName equal to albumId, shows that count, and switches the select-all checkbox
 * drawable and the allSelected flag when the count reaches or leaves the size of selectedItems.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.context.AppContext
import app.gallery.data.entity.MediaItem
import app.security.crypto.StringDecoder as StringDecryptor

/**
 * 选中项数量观察者
 * 功能：监听选中项列表的变化，更新选中数量显示，并处理全选按钮的状态
 */
class SelectionCountObserver(private val holder: RecycledFragment) : Observer<List<MediaItem>> {
    override fun onChanged(list: List<MediaItem>) {
        // 清空当前已选项列表
        holder.cachedItems.clear()
        holder.cachedItems.addAll(list)
        // 统计与当前选中项匹配的项的数量
        var count = 0
        // contains relies on MediaItem equality; each selected item is counted at most once, so
        // count runs from 0 to selectedItems.size.
        holder.selectedItems.forEach { selectedItem ->
            if (list.contains(selectedItem)) {
                // 检查该项的分组ID是否与当前分组ID匹配
                if (selectedItem.displayName == holder.albumId && selectedItem.displayName == holder.albumId
                ) {
                    ++count
                }
            }
        }
        // 更新选中数量的显示文本
        RecycledFragment.getBinding(holder).countText.text = "${StringDecryptor.decrypt(byteArrayOf(), 162)}${count}张"
        // 处理全选按钮的状态
        if (count == holder.selectedItems.size && !holder.allSelected && !holder.selectedItems.isEmpty()) {
            // 全部选中，更改全选按钮为已选中状态
            RecycledFragment.getBinding(holder).checkbox.background = AppContext.getResources2().getDrawable(GalleryDrawables.cleanupx_checkbox_selected, null)
            // Setting the flag stops the drawable being reapplied: with 3 selected items all
            // matching, the first emission checks the box and repeated ones change nothing; an
            // empty selection never checks it.
            holder.allSelected = true
        } else if (count != holder.selectedItems.size && holder.allSelected) {
            // 未全部选中，更改全选按钮为未选中状态
            RecycledFragment.getBinding(holder).checkbox.background =
                AppContext.getResources2().getDrawable(GalleryDrawables.cleanupx_checkbox_white_unselectd, null)
            // Reached only while allSelected is true, so dropping from 3 of 3 to 2 of 3 unchecks
            // the box once.
            holder.allSelected = false
        }
        // 通知适配器刷新
        holder.adapter.notifyDataSetChanged()
    }
}
