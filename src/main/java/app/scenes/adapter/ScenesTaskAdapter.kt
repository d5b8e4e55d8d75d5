/*
 * Lists NamedHandler items as titled task rows, with the item's version choosing which decoration
 * each row shows. Holders inflate one layout and reuse its views through the shared binding.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawing.LayoutIds
import app.drawing.shape.model.NamedHandler
import app.drawing.views.TaskViewHolderViews
import app.ui.binding2.BaseBindingAdapter

class ScenesTaskAdapter :
    BaseBindingAdapter<NamedHandler>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = TaskViewHolder(
        inflater.inflate(LayoutIds.scenes_item_task, parent, false)
    )

    inner class TaskViewHolder(itemView: View) : BindingViewHolder<NamedHandler>(itemView) {
        override fun bind(item: NamedHandler) = with(binding as TaskViewHolderViews) {
            titleView.text = item.name
            // Version 2 shows only the divider and version 3 shows only the icon. Any other value,
            // such as 1 or 4, hides both, so a recycled holder never keeps a previous row's
            // decoration.
            when (item.version) {
                2 -> {
                    icon.visibility = View.GONE
                    divider.visibility = View.VISIBLE
                }
                3 -> {
                    icon.visibility = View.VISIBLE
                    divider.visibility = View.GONE
                }
                else -> {
                    icon.visibility = View.GONE
                    divider.visibility = View.GONE
                }
            }
        }
    }
}
