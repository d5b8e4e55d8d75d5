/*
 * Mirrors each emitted media list into the host's items, replacing the old contents rather than
 * merging, then refreshes the tabs so they match the new list.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import al.bzz.fb.RecycledActivity as TabFragment
import al.bzz.fb.RecycledActivity.Companion.refreshTabs
import app.gallery.data.entity.MediaItem

/**
 * 列表同步观察者
 * 功能：监听外部列表的变化，同步更新本地列表并刷新界面
 */
class ListSyncObserver(private val fragment: TabFragment) : Observer<List<MediaItem>> {
    override fun onChanged(list: List<MediaItem>) {
        // 清空本地列表，添加新的列表数据
        fragment.items.clear()
        fragment.items.addAll(list)
        // 刷新界面
        fragment.refreshTabs()
    }
}
