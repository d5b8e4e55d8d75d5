/*
 * Mutable holder pairing a flag and an integer count with a MediaItem list.
 */
package app.sort.model

import app.media.download.MediaItem

data class FlaggedListRecord(
    var active: Boolean,
    var count: Int,
    var entries: MutableList<MediaItem>,
)
