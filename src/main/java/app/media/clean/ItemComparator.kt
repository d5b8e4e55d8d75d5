/*
 * Orders media items by their size through CoroutineUtils.compareValues. Both arguments are cast
 * to MediaItem, so null or other types throw.
 */
package app.media.clean

import app.media.download.MediaItem
import app.util.CoroutineUtils

class ItemComparator :
    Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return CoroutineUtils.compareValues(
            (o1 as MediaItem).size,
            (o2 as MediaItem).size
        )
    }
}
