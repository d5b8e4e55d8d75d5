/*
 * Holds mutable per-tab settings; the generated equals and hashCode cover all four properties, so
 * a null items list is not equal to an empty one.
 */
package app.sort.model

import app.media.download.MediaItem

data class TabSettings(
    var enabled: Boolean = true,
    var title: String = "",
    var cacheTime: Long = 0L,
    var items: MutableList<MediaItem>? = null
)
