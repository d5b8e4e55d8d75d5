/*
 * Reacts to LiveData updates by replacing the activity's galleryItems with the new TagRecord list
 * and pushing that list into both the thumbnail and pager adapters.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.model.tag.TagRecord
import app.textcallback.GalleryActivity

class ListChangeObserver < T > ( private val owner : GalleryActivity ) : Observer < Any ? > { override fun onChanged ( v : Any ? ) {
    val incoming = v as List < TagRecord >
    // Clearing before addAll makes each update a full replacement, not an append.
    owner.galleryItems.clear ( )
    owner.galleryItems.addAll ( incoming )
    owner.refreshHeader ( )
    owner.thumbAdapter.submitItems ( owner.galleryItems )
    owner.pagerAdapter.submitItems ( owner.galleryItems )
    owner.thumbAdapter.notifyDataSetChanged ( )
    owner.pagerAdapter.notifyDataSetChanged ( )
 } }
