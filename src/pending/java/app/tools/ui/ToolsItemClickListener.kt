package app.tools.ui

import app.clean.adapter.CleanAdapter
import app.scenes.model.tools.data.ToolItem
import app.core.base.ui.BaseListAdapter
import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

class ToolsItemClickListener(
    val holder: ToolsFragmentHolder,
    val tag: CleanAdapter
) : BaseListAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        item as ToolItem
        ToolsFragment.defaultIndex
        holder.fragment.viewModelAs<ToolsViewModel>().onItemClick(holder.fragment.requireContext(), item)
        holder.fragment.viewModelAs<ToolsViewModel>().toggleItemSelected(tag, position, item)
    }
}
