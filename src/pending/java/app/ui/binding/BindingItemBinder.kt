/*
 * bindItem casts the holder, lets it fill its binding from the item, then applies the pending
 * bindings at once.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import recycler.adapter.binder.ItemBinder

abstract class BindingItemBinder<T> : ItemBinder<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Throws if the view has no data-binding layout.
         */
        val binding: DB = DataBindingUtil.bind(view)!!

        abstract fun bind(item: T)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: T) {
        @Suppress("UNCHECKED_CAST")
        val bindingViewHolder = holder as BindingViewHolder<T, *>
        bindingViewHolder.bind(item)
        // Applies bindings now so the row shows its values before layout.
        bindingViewHolder.binding.executePendingBindings()  // 执行绑定操作
    }
}
