package app.gallery.job.recycled

import app.gallery.data.entity.MediaItem

/**
 * Wraps a MediaItem in a mutable Any field that may later hold any object.
 */
class ItemHolder(item: MediaItem) {
    var item: Any = item
}
