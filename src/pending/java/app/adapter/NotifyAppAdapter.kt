/*
 * Binds each NotifyOption to a row through the binding's bind method and registers the
 * notify_app_switch child view for click handling, so switch taps reach the adapter's child-click
 * listener.
 */
package app.adapter

import app.model.NotifyOption
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.LayoutIds
import app.ToolsViewModelFactory
import app.databinding.PrimaryManager

/**
 * 通知应用列表适配器
 *
 * 将 [NotifyOption] 列表渲染为应用级通知开关行，并注册开关子视图的点击事件。
 */
class NotifyAppAdapter: BaseQuickAdapter<NotifyOption, BaseDataBindingHolder<PrimaryManager>>(LayoutIds.notify_adapter_item_app) {
    init {
        addChildClickViewIds(ToolsViewModelFactory.notify_app_switch)
    }
    override fun convert(holder: BaseDataBindingHolder<PrimaryManager>, item: NotifyOption) {
        holder.dataBinding?.bind(item)
    }
}
