/*
 * Toggles whether the clicked item is in the presenter's selection list, limited by the source's
 * max count, then reports and refreshes the item's row position.
 */
package app.adapter

import android.view.View
import app.model.Descriptor
import app.gson.NewsListPresenter

/**
 * 多选列表项的点击监听器
 *
 * 点击时切换 [item] 的选中状态：已选则移除；未选且已选数量小于上限时加入。
 * 随后回调 [notifyAdapter] 并刷新该项所在位置。
 */
class ItemClickListener(
    /** 当前页面的 Presenter，持有已选项列表 */
    val binder: NewsListPresenter,
    /** 被点击的目标项 */
    val item: Any,
    /** 位置变更回调 */
    val notifyAdapter: NotifyAdapter,
    descriptor: Descriptor
) : View.OnClickListener {
    /**
     * 点击回调：切换选中状态并刷新对应条目
     */
    override fun onClick(v: View) {
        // 1. 切换选中状态
        if (binder.items.contains(item)) {
            binder.items.remove(item)
        } else if (binder.items.size < binder.source.getMaxCount()) {
            // With a max of 3 and 3 already selected, nothing is added, yet the row is still
            // reported and refreshed.
            binder.items.add(item)
        }
        // 2. 刷新该条目
        val position = binder.source.getItems().indexOf(item)
        this.notifyAdapter.onIndexChanged.invoke(position)
        binder.source.refreshItem(position)
    }
}
