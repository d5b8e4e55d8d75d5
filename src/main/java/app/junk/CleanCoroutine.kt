package app.junk

import app.junk.clean.JunkCleaner
import app.media.download.MediaItem

/**
 * Cleans the given items of a scanned cleaner, hands each deleted item to [onRequeueCallback] and
 * then the cleaned size and items to [onCompleted].
 */
class CleanCoroutine(
    private val cleaner: JunkCleaner,
    private val items: List<MediaItem>,
    private val onCompleted: JunkCleaner.CleanCallback?,
    private val onRequeueCallback: ((Any?) -> Unit)?
) {

    suspend operator fun invoke() {
        var size = 0L
        val cleaned = ArrayList<MediaItem>()
        cleaner.cleanInSuspend(ArrayList(items), null, { item ->
            size += item.lastModified
            cleaned.add(item)
            onRequeueCallback?.invoke(item)
        }, null)
        onCompleted?.onCleaned(size, cleaned)
    }
}
