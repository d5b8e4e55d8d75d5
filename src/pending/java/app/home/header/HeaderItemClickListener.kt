/*
 * Forwards a tapped header entry to the fragment's state model: the entry's scene is opened with
 * the fragment's context first, then that entry is refreshed in the held adapter at the tapped
 * position.
 */
package app.home.header

import android.view.View
import app.clean.CleanAdapter
import app.drawing.shape.model.ParcelStub
import app.core.base.ui.BaseListAdapter
import com.vellafen.vest.blue26Cleanup.ui.HomeFragment

class HeaderItemClickListener(
    private val holder: HomeStateObserver,
    private val item: CleanAdapter
) : BaseListAdapter.OnItemClickListener<ParcelStub> {

    override fun onItemClick(view: View, position: Int, data: ParcelStub) {
        holder.homeFragment.getStateModel().openScene(
            holder.homeFragment.requireContext(),
            data
        )
        holder.homeFragment.getStateModel().refreshItem(item, position, data)
    }
}
