package app.junk

import app.junk.clean.JunkCleaner
import app.media.download.MediaItem

/**
 * Cleans every item that the cleaner's scan found and hands each deleted item to [onItemCleaned].
 */
class CleanCallbackCoroutine(
    private val cleaner: JunkCleaner,
    private val onItemCleaned: (MediaItem) -> Unit
) {

    suspend operator fun invoke() {
        val items = ArrayList<MediaItem>()
        cleaner.taskQueue.value?.effect?.items?.forEach { group ->
            group.children?.let { items.addAll(it) }
        }
        cleaner.cleanInSuspend(items, null, onItemCleaned, null)
    }
}
