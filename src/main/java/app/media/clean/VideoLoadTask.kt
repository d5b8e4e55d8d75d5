/*
 * Starts removing the selected media for a VideoCleanFragment. run copies the selection, stores a
 * new GalleryRemoveManager on the fragment and calls removeAll with a ScanCallback. When a
 * TagRecord arrives, removeMedia is launched over the copied list.
 */
package app.media.clean

import app.gallery.remove.GalleryRemoveManager
import app.selection.model.SelectionStore
import app.media.download.MediaItem
import app.media.download.ResultCallback
import app.storage.files.ScopeHelper
import app.model.tag.TagRecord
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoLoadTask(val fragment: VideoCleanFragment) : Runnable {

    override fun run() {
        try {
            val list = ArrayList<MediaItem>()
            // Copying into a new ArrayList keeps the passed items fixed even if the store's
            // selection changes later.
            list.addAll(SelectionStore.instance.selected)
            fragment.removeManager = GalleryRemoveManager()
            fragment.removeManager?.let {
                it.removeAll(
                    fragment.requireActivity(),
                    list,
                    ScanCallback(this, list)
                )
            }
        } catch (e: Exception) {

        }
    }

    class ScanCallback(
        val task: VideoLoadTask,
        val list: List<MediaItem>
    ) : ResultCallback<TagRecord> {

        override fun accept(tagRecord: TagRecord?) {
            // The Ref.ObjectRef box gives the launched block and removeMedia one shared, mutable
            // iterator reference.
            val iterator = Ref.ObjectRef<Iterator<MediaItem>>()
            iterator.element = list.iterator()
            ScopeHelper.launch { removeMedia(this, iterator, tagRecord) }
        }
    }
}
