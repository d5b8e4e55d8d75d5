/*
 * Maps a removal status for one TagRecord to an action on the gallery activity, chosen by the
 * status's ordinal rather than its name.
 */
package app.gallery.ui

import app.model.tag.TagRecord
import app.storage.files.ScopeHelper
import app.textcallback.GalleryActivity
import com.vellafen.gallery.bean.GalleryConstants

class RemoveStatusHandler ( private val owner : GalleryActivity , private val item : TagRecord ) : ( GalleryConstants.RemoveStatus ) -> Unit { override fun invoke ( status : GalleryConstants.RemoveStatus ) {
    when ( status.ordinal ) {
        0 -> {
            // The membership check skips launching a removal job for an item no longer in
            // galleryItems.
            if ( owner.galleryItems.contains ( item ) ) {
                ScopeHelper.launch { RemoveGalleryItemsJob ( owner , item ) . removeInnerItem ( ) }
             }
         }
        // Ordinal 1 only stores the store removal as pendingRemoveAction; it does not run here.
        1 -> { owner.pendingRemoveAction = { owner.removeItemFromStore ( item ) } }
        else -> { }
     }
 } }
