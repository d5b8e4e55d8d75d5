/*
 * Handles a tap on a header list item: tool items go to the scenes state, other items open a
 * scene, and the tapped row is then refreshed.
 */
package app.home.header

import android.view.View
import app.core.base.ui.BaseListAdapter
import app.drawing.shape.model.AdConfigParcel
import app.scenes.model.tools.data.ToolItem
import app.widget.list.CleanAdapter

class HomeItemClickListener(val owner: HomeSection, val adapter: CleanAdapter) : BaseListAdapter.OnItemClickListener<AdConfigParcel> {
    override fun onItemClick(view: View, position: Int, item: AdConfigParcel) {
        if (item is ToolItem) {
            owner.fragment.getScenesState().onItemClick(owner.fragment.requireActivity(), item)
        } else {
            owner.fragment.getStateModel().openScene(owner.fragment.requireActivity(), item)
        }
        // Runs after either branch, so the row at the tapped position is refreshed for both kinds
        // of item.
        owner.fragment.getStateModel().refreshItem(adapter, position, item)
    }
}
