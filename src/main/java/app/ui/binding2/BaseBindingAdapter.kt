/*
 * Multitype item binder for data-binding rows: each holder creates its binding from the row view
 * when it is constructed. Binding an item calls the holder's bind and then executes the pending
 * bindings.
 */
package app.ui.binding2

import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil as AppConfig
import app.core.base.ui.BaseListAdapter
import com.drakeet.multitype.MultiTypeAdapter

abstract class BaseBindingAdapter<T : Any> : BaseListAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T : Any>(view: View)
        : RecyclerView.ViewHolder(view) {

        val binding: ViewDataBinding = AppConfig.bind<ViewDataBinding>(view)!!

        abstract fun bind(item: T)

    }

    // the list adapter that holds this binder's items, as the view holders read it
    val dataSource: MultiTypeAdapter get() = adapter

    /**
     * Returns the same adapter as the dataSource property, for callers that use function syntax.
     */
    fun dataSource(): MultiTypeAdapter = adapter

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T>).bind(item)
        // Flushing here applies the item's values during this bind, so a recycled row does not
        // show its previous item for a frame.
        holder.binding.executePendingBindings()
    }

}
