package app.cleanup.adapter

import android.view.View
import app.media.download.MediaItem
import app.selection.model.SelectionStore
import app.cleanup.res.Drawables
import app.cleanup.res.databinding.CleanupItemViews
import kotlin.jvm.internal.Ref

class RecoveryClickListener(
    private val viewHolder: RecoveryPhotoAdapter.RecoveryViewHolder,
    private val select: Ref.BooleanRef,
    private val item: MediaItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (select.element) {
            (viewHolder.binding as CleanupItemViews).box
                .setBackgroundResource(Drawables.cleanup_box_recovery_nor)
        } else {
            (viewHolder.binding as CleanupItemViews).box
                .setBackgroundResource(Drawables.cleanup_box_recovery_selet)
        }
        SelectionStore.getInstance().toggle(item)
        (viewHolder.adapter).getRecyclerAdapter()
            .notifyItemChanged(viewHolder.layoutPosition)
    }
}
