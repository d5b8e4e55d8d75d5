package app.media.clean

import app.media.download.MediaItem

// Orders items by size, largest first.
class MediaItemOrderComparator : Comparator<MediaItem> {
    override fun compare(first: MediaItem, second: MediaItem): Int {
        return compareValues(second.size, first.size)
    }
}
