/*
 * Orders media items by lastModified with the arguments swapped, o2 before o1, which reverses the
 * order CoroutineUtils.compare gives.
 */
package app.media.clean

import app.media.download.MediaItem
import app.util.CoroutineUtils

class MediaItemComparator : Comparator<MediaItem> {

    override fun compare(o1: MediaItem, o2: MediaItem): Int {
        return CoroutineUtils.compare(o2.lastModified, o1.lastModified)
    }
}
