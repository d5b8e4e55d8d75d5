/*
 * Drives swipe-to-dismiss for RecyclerView items through ItemTouchHelper: onChildDraw moves, tilts
 * and shrinks the item as it follows the finger, and onSwiped restores the view and reports the
 * dismissal. Reordering by drag is refused and out-of-bounds auto-scroll is disabled.
 */
package app.gallery.ui2

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.abs

/** Item touch callback that lets items be swiped away, tilting and shrinking them while dragged. */
class SwipeDismissCallback(
    private val onItemDismissed: (Int) -> Unit,
    private val onSwipeFinished: () -> Unit,
) : ItemTouchHelper.Callback() {
    // Fixed, precomputed movement flags.
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
    ): Int = 3329

    override fun onSwiped(
        viewHolder: ViewHolder,
        direction: Int,
    ) {
        // Undoes the transforms from onChildDraw so the view is not left tilted or shrunk.
        viewHolder.itemView.rotation = 0f
        viewHolder.itemView.scaleX = 1f
        viewHolder.itemView.scaleY = 1f
        viewHolder.itemView.translationX = 0f
        viewHolder.itemView.translationY = 0f
        // onSwipeFinished runs before onItemDismissed receives the adapter position.
        onSwipeFinished.invoke()
        onItemDismissed.invoke(viewHolder.adapterPosition)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder,
    ) = false

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val positionY: Float = abs(dY)
        viewHolder.itemView.translationX = dX
        viewHolder.itemView.translationY = dY
        // Tilt depends only on vertical distance: a dY of 240 gives 10 degrees.
        viewHolder.itemView.rotation = positionY / 24
        // Scale is only updated below 500, so beyond that the item keeps its last scale, near 0.5;
        // a dY of 200 gives 0.8.
        if (positionY < 500) {
            val scaleDown = (1000 - positionY) / 1000f
            viewHolder.itemView.scaleX = scaleDown
            viewHolder.itemView.scaleY = scaleDown
        }
    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long,
    ) = 0

    /**
     * The item counts as swiped once moved 20% of its size.
     */
    override fun getSwipeThreshold(viewHolder: ViewHolder) = 0.2f
}
