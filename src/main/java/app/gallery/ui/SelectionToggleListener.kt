/*
 * Toggles the clicked media item in or out of the list held in RecycledItemStore.liveItems.
 */
package app.gallery.ui

import android.view.View
import app.cleanup.adapter2.RecycledItemAdapter
import app.gallery.data.entity.MediaItem
import app.gallery.recycle.RecycledItemStore

class SelectionToggleListener : RecycledItemAdapter.ItemClickListener<MediaItem> {

    override fun onItemClick(view: View, position: Int, item: MediaItem) {
        val store = RecycledItemStore.instance
        val selectedItems = ArrayList<MediaItem>()
        // Copies the current list into a new one, starting empty when the value is null, and the
        // copy is assigned back rather than the stored list being edited in place.
        store.liveItems.value?.let { selectedItems.addAll(it) }
        if (!selectedItems.contains(item)) selectedItems.add(item)
        else selectedItems.remove(item)
        store.liveItems.value = selectedItems
    }
}
