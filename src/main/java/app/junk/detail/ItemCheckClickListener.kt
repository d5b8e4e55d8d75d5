/*
 * Handles clicks on a group row: the check icon flips the group's enabled flag and copies it onto
 * every child's active flag, while any other click flips selected; both paths then rebuild the
 * view model's summary.
 */
package app.junk.detail

import android.view.View
import app.core.base.ui.BaseListAdapter
import app.scenes.junk.R
import app.drawing.shape.model.CacheEntry
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class ItemCheckClickListener(private val f: JunkDetailFragment): BaseListAdapter.OnItemClickListener<CacheEntry> {
    override fun onItemClick(v: View, position: Int, data: CacheEntry) {
        val vm = JunkDetailFragment.requireViewModel(f)
        if (v.id == R.id.item_check_iv) {
            data.enabled = !data.enabled
            data.children?.forEach {
                it.active = data.enabled
            }
            vm.updateSummary()
        }else{
            // selected only decides whether updateSummary lists this group's children under it.
            data.selected = !data.selected
            vm.updateSummary()
        }
    }
}
