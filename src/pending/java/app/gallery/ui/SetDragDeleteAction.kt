/*
 * Switches the activity's drag state to DELETE; the guard means repeated calls leave an existing
 * DELETE state untouched.
 */
package app.gallery.ui

import app.textcallback.GalleryActivity

class SetDragDeleteAction ( private val owner : GalleryActivity ) : () -> Unit { override fun invoke ( ) {
    if ( owner.dragState != GalleryActivity.GalleryDrag.DELETE ) {
        owner.dragState = GalleryActivity.GalleryDrag.DELETE
     }
 } }
