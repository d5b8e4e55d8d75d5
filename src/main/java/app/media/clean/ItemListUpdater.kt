/*
 * Callback that expands or collapses a record's entries in the fragment's display list, then
 * refreshes the whole adapter.
 */
package app.media.clean

import app.sort.model.FlaggedListRecord

class ItemListUpdater(
    private val owner: DocumentSortFragment
) : (Boolean, FlaggedListRecord, Int) -> Unit {

    override fun invoke(checked: Boolean, record: FlaggedListRecord, position: Int) {
        if (checked) {
            // Entries go just after the record's row, e.g. position 3 inserts them starting at
            // index 4.
            owner.displayItems.addAll(position + 1, record.entries)
        } else {
            owner.displayItems.removeAll(record.entries)
        }
        owner.adapter.items = owner.displayItems
        owner.adapter.notifyDataSetChanged()
    }
}
