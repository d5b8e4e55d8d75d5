/*
 * Orders MediaItem values by size via CoroutineUtils.compareSizes, so any other element type fails
 * the cast.
 */
package app.media.clean

import app.util.CoroutineUtils
import app.media.download.MediaItem
import java.util.Comparator

class SizeComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return CoroutineUtils.compareSizes((first as MediaItem).size, (second as MediaItem).size)
    }
}
