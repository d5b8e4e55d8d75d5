/*
 * Copies each emitted media list into the fragment's selectedItems, switches the layout between
 * the empty-state view and the list with its selection and bottom bars, then points the adapter at
 * selectedItems and redraws it.
 */
package app.gallery.ui

import android.view.View
import androidx.lifecycle.Observer
import app.gallery.data.entity.MediaItem

/**
 * 列表更新观察者
 * 功能：监听列表数据的变化，切换空状态与列表相关视图的显示
 */
class ListUpdateObserver(private val holder: RecycledFragment) : Observer<List<MediaItem>> {
    override fun onChanged(list: List<MediaItem>) {
        // 更新列表数据
        holder.selectedItems.clear()
        // Clearing first makes selectedItems equal the latest emission, so an empty emission
        // always takes the empty-state branch below.
        holder.selectedItems.addAll(list)
        // 根据列表是否为空，切换空状态与列表相关视图的显示
        if (holder.selectedItems.isEmpty()) {
            // 显示空状态，隐藏列表相关视图
            RecycledFragment.getBinding(holder).emptyView.visibility = View.VISIBLE
            RecycledFragment.getBinding(holder).selectionBar.visibility = View.GONE
            RecycledFragment.getBinding(holder).bottomBar.visibility = View.GONE
            RecycledFragment.getBinding(holder).recyclerView.visibility = View.GONE
        } else {
            RecycledFragment.getBinding(holder).emptyView.visibility = View.GONE
            RecycledFragment.getBinding(holder).selectionBar.visibility = View.VISIBLE
            RecycledFragment.getBinding(holder).bottomBar.visibility = View.VISIBLE
            RecycledFragment.getBinding(holder).recyclerView.visibility = View.VISIBLE
        }
        // A full notifyDataSetChanged follows, since no diff between the old and new lists is
        // computed.
        holder.adapter.items = holder.selectedItems
        // 通知适配器刷新
        holder.adapter.notifyDataSetChanged()
    }
}
