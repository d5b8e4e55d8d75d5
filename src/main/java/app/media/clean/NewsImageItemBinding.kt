/*
 * Moves the selected photos to the recycle bin through GalleryRemoveManager. It then updates the
 * page's view model, the selection and the EventBus for each photo that the returned record
 * confirms.
 */
package app.media.clean

import app.clean.model.TypedItem
import app.gallery.remove.GalleryRemoveManager
import app.media.download.MediaItem
import app.media.download.ResultCallback
import app.model.tag.TagRecord
import app.selection.model.SelectionStore
import app.storage.files.ScopeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete step of the image cleaner, the photo twin of [VideoLoadTask]: the selected photos go to the
 * recycle bin; each one moved is taken out of the page's list and out of the selection.
 */
class NewsImageItemBinding(val screen: CleanScreen) : Runnable {

    /**
     * Any exception while starting the delete is swallowed, so the page just stays as it is.
     */
    override fun run() {
        try {
            val list = ArrayList<MediaItem>()
            // A copy is taken because the callback removes items from the store while it iterates
            // this list.
            list.addAll(SelectionStore.instance.selected)
            screen.removeManager = GalleryRemoveManager()
            // The new manager is kept on the screen so it stays reachable while the removal runs.
            screen.removeManager?.removeAll(screen.requireActivity(), list, RemovedCallback(this, list))
        } catch (e: Exception) {
        }
    }

    class RemovedCallback(val task: NewsImageItemBinding, val list: List<MediaItem>) : ResultCallback<TagRecord> {
        override fun accept(tagRecord: TagRecord?) {
            ScopeHelper.launch {
                withContext(Dispatchers.Main) {
                    val viewModel = task.screen.viewModel
                    for (img in list) {
                        // Only photos whose owner label equals the record's label are processed.
                        // With a null record, nothing changes except that the loading is hidden.
                        if (tagRecord == null || img.owner?.label != tagRecord.label) continue
                        val group = viewModel.filter ?: continue
                        // The group's timestamp is reduced by each removed photo's lastModified;
                        // for example, 5000 minus 1200 leaves 3800.
                        group.timestamp = group.timestamp - img.lastModified
                        (group.children as? MutableList<MediaItem>)?.remove(img)
                        // Reassigning the same group tells the LiveData observers that it changed;
                        // this runs on Main because setValue requires the main thread.
                        viewModel.items.value = group
                        SelectionStore.instance.remove(img)
                        org.greenrobot.eventbus.EventBus.getDefault().post(TypedItem(2, group))
                    }
                    // Runs after the loop even when no photo matched, so the loading indicator
                    // always closes.
                    task.screen.hideLoading()
                }
            }
        }
    }
}
