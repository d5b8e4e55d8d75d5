package app.core.common.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder over an item binding; [bindData] shows one item.
 */
abstract class openViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bindData(data: Any?, position: Int)
}
