/*
 * Does the same forwarding for items in the tab fragment. Its view model gets the click and then
 * the selection toggle at the tapped position.
 */
package app.tools.ui

import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import app.scenes.model.tools.data.ToolItem
import app.core.base.ui.BaseListAdapter
import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsTabFragment

class ToolsTabItemClickListener(
    val holder: ToolsTabFragment,
    val tag: CleanAdapter
) : BaseListAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        item as ToolItem
        ToolsTabFragment.DEFAULT_INDEX
        // requireContext() throws if the fragment is no longer attached when the tap arrives.
        holder.viewModel.onItemClick(holder.requireContext(), item)
        holder.viewModel.toggleItemSelected(tag, position, item)
    }
}
