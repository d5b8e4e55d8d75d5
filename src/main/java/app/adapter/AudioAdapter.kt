/*
 * Renders NotifyItem rows through data binding and registers one child view id for click handling,
 * so taps on that view reach the base adapter's child-click listener.
 */
package app.adapter

import app.model.NotifyItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.LayoutIds
import app.ToolsViewModelFactory
import app.databinding.AudioItemBinding

/**
 * 音频条目列表适配器
 *
 * 将 [NotifyItem] 渲染为图标、标题与内容行，并注册操作按钮的点击事件。
 */
class AudioAdapter: BaseQuickAdapter<NotifyItem, BaseDataBindingHolder<AudioItemBinding>>(LayoutIds.audio_adapter_item) {
    init {
        addChildClickViewIds(ToolsViewModelFactory.audio_do)
    }
    override fun convert(holder: BaseDataBindingHolder<AudioItemBinding>, item: NotifyItem) {
        holder.dataBinding?.apply {
            // itemId is passed straight in as an image resource id.
            this.icon.setImageResource(item.itemId)
            titleView.text = item.title.toString()
            contentView.text = item.content.toString()
        }
    }
}
