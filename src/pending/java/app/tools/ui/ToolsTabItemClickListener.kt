package app.tools.ui

import app.clean.adapter.CleanAdapter
import app.scenes.model.tools.data.ToolItem
import app.core.base.ui.BaseListAdapter
import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsTabFragment

class ToolsTabItemClickListener(
    val holder: ToolsFragmentHolder,
    val tag: CleanAdapter
) : BaseListAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        item as ToolItem
        ToolsTabFragment.defaultIndex
        holder.fragment.viewModelAs<ToolsViewModel>().onItemClick(holder.fragment.requireContext(), item)
        holder.fragment.viewModelAs<ToolsViewModel>().toggleItemSelected(tag, position, item)
    }
}
