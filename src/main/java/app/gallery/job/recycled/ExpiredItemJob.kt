/*
 * Restores a single media item carried in a Job.Holder. A hidden item is inserted back as an image
 * through MediaStoreHelper. An item whose displayName contains a fixed marker is inserted as a
 * video through VideoFileInserter. In both branches its row is deleted from the recycled
 * repository.
 */
package app.gallery.job.recycled

import app.context.AppContext
import app.gallery.data.entity.MediaItem
import app.gallery.recycle.Job
import gallery.viewmodel.RecycledRepository
import app.media.store.MediaStoreHelper
import app.media.store.VideoFileInserter
import com.vellafen.gallery.datebase.GalleryDataBase

class ExpiredItemJob(holder: Job.Holder) : Job {

    private var holder = holder

    override fun execute(): Boolean {
        // A value of any other type, or a MediaItem matching neither branch, is left untouched,
        // and execute still returns true.
        if (holder.value is MediaItem) {
            val mediaItem = holder.value as MediaItem
            // isHidden is tested first, so a hidden item whose name also holds the marker takes
            // the image path.
            if (mediaItem.isHidden) {
                // path!! throws NullPointerException when path is null, before the row deletion is
                // reached.
                MediaStoreHelper().insertImage(
                    AppContext.getContext(),
                    mediaItem.path!!
                )
                RecycledRepository(
                    GalleryDataBase.database.value.galleryDao()
                ).delete(mediaItem)
            } else if (mediaItem.displayName?.contains(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 104)
                ) == true
            ) {
                VideoFileInserter().insertVideoFile(
                    AppContext.getContext(),
                    mediaItem.path!!
                )
                RecycledRepository(
                    GalleryDataBase.database.value.galleryDao()
                ).delete(mediaItem)
            }
        }
        return true
    }
}
