package app.ui.binding2

import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil as AppConfig
import app.core.base.ui.BaseListAdapter

abstract class BaseBindingAdapter<T : Any> : BaseListAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T : Any, out DB : ViewDataBinding>(view: View)
        : RecyclerView.ViewHolder(view) {

        val binding: DB = AppConfig.getBinding<DB>(view)!!

        abstract fun bind(item: T)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).bind(item)
        holder.binding.executePendingBindings()
    }

}
