/*
 * Multitype item binder that holds an optional item-click callback, which subclasses can call with
 * the clicked view, its position and its item.
 */
package app.core.base.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as ItemAdapter

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : ItemAdapter<T, VH>() {

    var itemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<in T> {
        fun onItemClick(v: View, position: Int, item: T)
    }
}
