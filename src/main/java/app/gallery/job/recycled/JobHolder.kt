/*
 * Stores a MediaItem in an untyped, mutable holder field.
 */
package app.gallery.job.recycled

import app.gallery.data.entity.MediaItem

class JobHolder(rootDir: MediaItem) {
    var holder : Any? = null
    init {
        holder = rootDir
    }
}
