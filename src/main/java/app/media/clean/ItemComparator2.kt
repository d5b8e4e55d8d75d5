/*
 * Comparator that orders MediaItem values by lastModified through CoroutineUtils.compareNullable;
 * both arguments must be MediaItem or the casts throw.
 */
package app.media.clean

import app.media.download.MediaItem
import app.util.CoroutineUtils
import java.util.Comparator

class ItemComparator2 : Comparator<Any> {

    override fun compare(aObj: Any, bObj: Any): Int {
        val a = aObj as MediaItem
        val b = bObj as MediaItem
        return CoroutineUtils.compareNullable(a.lastModified, b.lastModified)
    }
}
