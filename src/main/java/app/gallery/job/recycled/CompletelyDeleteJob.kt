/*
 * Permanently removes a media item held by a job holder: first its file on storage, then its
 * database record through RecycledRepository. The work runs on a background IO coroutine.
 */
package app.gallery.job.recycled

import app.gallery.data.entity.MediaItem
import app.gallery.recycle.Job
import gallery.viewmodel.RecycledRepository
import app.storage.files.StorageHelper as FileUtils
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompletelyDeleteJob(var holder: Job.Holder) : Job {

    override fun execute(): Boolean {
        val media = holder.value
        // Holders whose value is not a MediaItem are ignored.
        if (media is MediaItem){
            // delete the file in the background, then drop its record
            GlobalScope.launch(Dispatchers.IO) {
                // The record is dropped only when the file deletion reports success.
                if (FileUtils.delete(media.path)){
                    val recycledRepository = RecycledRepository(GalleryDataBase.database.value.galleryDao())
                    recycledRepository.delete(media)
                }
            }
        }
        // Returns before the background work finishes, so true does not mean the item is gone.
        return true
    }
}
