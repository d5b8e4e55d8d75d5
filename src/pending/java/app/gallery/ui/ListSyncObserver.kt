package app.gallery.ui

import androidx.lifecycle.Observer
import home.tabs.page.TabFragment

/**
 * 列表同步观察者
 * 功能：监听外部列表的变化，同步更新本地列表并刷新界面
 */
class ListSyncObserver<T>(private val fragment: TabFragment) : Observer<List<T>> {
    override fun onChanged(list: List<T>) {
        // 清空本地列表，添加新的列表数据
        fragment.items.clear()
        fragment.items.addAll(list)
        // 刷新界面
        TabFragment.refreshTabs(fragment)
    }
}
