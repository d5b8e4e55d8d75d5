package app.media.clean

import app.media.download.MediaItem
import app.selection.model.SelectionStore

/** A tap on a photo or video of the clean lists selects it, or drops it from the selection. */
object MediaClickListener : (MediaItem) -> Unit {
    override fun invoke(item: MediaItem) {
        SelectionStore.instance.toggle(item)
    }
}
