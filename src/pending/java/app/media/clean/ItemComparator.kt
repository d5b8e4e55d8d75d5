package app.media.clean

import app.media.download.MediaItem
import app.kit.common.util.ext.compare.CoroutineUtils

class ItemComparator :
    Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return CoroutineUtils.compareValues(
            (o1 as MediaItem).size,
            (o2 as MediaItem).size
        )
    }
}
