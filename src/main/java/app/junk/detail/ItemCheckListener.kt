/*
 * Handles clicks on a child row: it flips the child's active flag, then recomputes enabled on the
 * entry held in config from its children.
 */
package app.junk.detail

import android.view.View
import app.core.base.ui.BaseListAdapter
import app.drawing.shape.model.SceneBinding
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class ItemCheckListener(private val f: JunkDetailFragment) : BaseListAdapter.OnItemClickListener<SceneBinding> {
    override fun onItemClick(v: View, position: Int, data: SceneBinding) {
        val vm=JunkDetailFragment.requireViewModel(f)
        data.active = !data.active
        // Enabled is true only when every child is active, and also when children is null.
        data.config.enabled = data.config.children?.all {
            return@all it.active
        }?:true
        vm.updateSummary()
    }
}
