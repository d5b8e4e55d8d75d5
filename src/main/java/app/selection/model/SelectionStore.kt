/*
 * Holds one shared, ordered selection of media items; each mutating method edits the list and then
 * republishes it through liveSelected so observers learn of the change.
 */
package app.selection.model

import support.state.ValueHolder
import app.media.download.MediaItem

class SelectionStore private constructor() {

    val liveSelected: ValueHolder<List<MediaItem>> = ValueHolder()
    val selected: ArrayList<MediaItem> = ArrayList()

    fun clear() {
        selected.clear()
        // The same ArrayList instance is pushed each time, not a copy.
        liveSelected.value = selected
    }

    fun toggle(item: MediaItem) {
        if (!selected.contains(item)) {
            selected.add(item)
        } else {
            selected.remove(item)
        }
        liveSelected.value = selected
    }

    fun remove(item: MediaItem) {
        if (selected.contains(item)) {
            selected.remove(item)
        }
        liveSelected.value = selected
    }

    /**
     * Example: with [A,B,C] selected, addAll([B,D], true) gives [A,C,B,D], while addAll([B,D],
     * false) gives [A,B,C,D].
     */
    fun addAll(list: List<MediaItem>, replace: Boolean) {
        // Removing first moves already selected items to the end of the list
        if (replace) {
            selected.removeAll(list)
        }
        for (s in list) {
            if (!selected.contains(s)) {
                selected.add(s)
            }
        }
        liveSelected.value = selected
    }

    companion object {

        val instance: SelectionStore by lazy(LazyThreadSafetyMode.NONE) { SelectionStore() }
    }
}
