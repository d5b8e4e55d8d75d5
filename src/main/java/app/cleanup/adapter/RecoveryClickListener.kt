/*
 * Handles taps on a media row's recovery box. It flips the box background against the current
 * selection flag, toggles the item in SelectionStore, then has the adapter rebind that row. The
 * flag is read through the Ref at click time, and this listener never updates it.
 */
package app.cleanup.adapter

import android.view.View
import app.media.download.MediaItem
import app.selection.model.SelectionStore
import app.module.res.CleanupResourceIds as Drawables
import com.cleanup.resources.databinding.CleanupItemViews
import kotlin.jvm.internal.Ref

class RecoveryClickListener(
    private val viewHolder: MediaAdapter.MediaViewHolder,
    private val select: Ref.BooleanRef,
    private val item: MediaItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A true flag means the item is selected now, so the unselected box is shown.
        if (select.element) {
            (viewHolder.binding as CleanupItemViews).recoveryBox
                .setBackgroundResource(Drawables.cleanup_box_recovery_nor)
        } else {
            (viewHolder.binding as CleanupItemViews).recoveryBox
                .setBackgroundResource(Drawables.cleanup_box_recovery_selet)
        }
        SelectionStore.instance.toggle(item)
        // The !! throws if the holder is no longer attached to an adapter, and the rebind may
        // overwrite the background set above.
        viewHolder.bindingAdapter!!
            .notifyItemChanged(viewHolder.layoutPosition)
    }
}
