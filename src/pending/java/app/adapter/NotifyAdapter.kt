/*
 * Binds each Descriptor to a row showing its title, cached icon, subtitle and a check image
 * reflecting membership in a NewsListPresenter's selection. The adapter is the presenter's
 * listener: it exposes its own data as allItems, redraws through notifyDataSetChanged or
 * notifyItemChanged, and reports a maximum count. Row clicks are handed to ItemClickListener along
 * with the presenter and item, while selectAll edits the selection directly.
 */
package app.adapter

import app.R
import app.databinding.NotifyAdapterItemContentBinding
import app.model.Descriptor
import app.notification.ui.NotificationStore
import app.tools.ui.NewsListPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class NotifyAdapter :
    BaseQuickAdapter<Descriptor, BaseDataBindingHolder<NotifyAdapterItemContentBinding>>(R.layout.notify_adapter_item_content),
    NewsListPresenter.Listener<Descriptor> {

    /**
     * Built on first access through selector, passing this adapter as the presenter's listener.
     */
    private val selectorLazy = lazy { NewsListPresenter(this) }

    var onIndexChanged: (Int) -> Unit = {}

    override fun convert(holder: BaseDataBindingHolder<NotifyAdapterItemContentBinding>, item: Descriptor) {
        holder.dataBinding?.apply {
            nameView.text = item.title
            iconView.setImageDrawable(NotificationStore.iconCache[item.path])
            valueView.text = item.subtitle
            // The check image is picked at bind time, so a selection change shows only after the
            // row is refreshed.
            if (selector.items.contains(item)) {
                checkView.setImageResource(R.drawable.ic_notify_select)
            } else {
                checkView.setImageResource(R.drawable.ic_notify_normal)
            }
            val presenter = selector
            rootView.setOnClickListener(ItemClickListener(presenter, item, this@NotifyAdapter, item))
        }
    }

    val selectedItems: List<Descriptor>
        get() = selector.items

    override fun refreshAll() {
        notifyDataSetChanged()
    }

    override val allItems: List<Descriptor>
        get() = data

    // Adds every item of the list to the selection, without duplicates.
    fun selectAll() {
        val presenter = selector
        val list = presenter.listener.allItems
        // Removing before adding keeps the selection's other entries and appends the data;
        // selection [C,A] with data [A,B] becomes [C,A,B].
        presenter.items.removeAll(list.toSet())
        presenter.items.addAll(list)
        presenter.listener.refreshAll()
    }

    override fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    val selector: NewsListPresenter<Descriptor>
        get() = selectorLazy.value

    /**
     * Reports the largest Int as the selection limit, which no realistic list reaches.
     */
    override val maxCount: Int
        get() = Integer.MAX_VALUE

}
