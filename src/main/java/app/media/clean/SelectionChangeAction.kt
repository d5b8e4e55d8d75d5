/*
 * Expands or collapses a group row by inserting its entries after it or removing them, then gives
 * the whole list to the adapter.
 */
package app.media.clean

import app.sort.model.FlaggedListRecord

class SelectionChangeAction(
    private val holder: CleanMediaFragment
) : Function3<Boolean, FlaggedListRecord, Int, Unit> {
    override fun invoke(
        p1: Boolean,
        p2: FlaggedListRecord,
        p3: Int
    ) {
        // Expanding inserts the group's entries right after the group row
        if (p1) holder.rows.addAll(
            p3 + 1, p2.entries
        )
        else holder.rows
            .removeAll(p2.entries)
        // notifyDataSetChanged rebinds every row, since the changed range is not reported.
        holder.adapter.items = holder.rows
        holder.adapter.notifyDataSetChanged()
    }
}
