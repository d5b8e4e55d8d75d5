/*
 * Pushes each delivered list of media items into the activity's album fragment. The first delivery
 * creates that fragment and attaches an ItemSelectListener to it, and later deliveries reuse it.
 */
package app.gallery.ui

import app.player.dialog.AlbumFragment
import app.gallery.data.entity.MediaItem
import app.textcallback.GalleryActivity
import support.lifecycle.Observer

class AlbumObserver<T>(val owner : GalleryActivity) : Observer<T> {

    override fun onChanged(data: T) {
        // An unchecked cast, so a value of T that is not a List fails here with
        // ClassCastException.
        val mediaItems: List<MediaItem> = data as List<MediaItem>
        if (owner.albumFragment == null) {
            owner.albumFragment = AlbumFragment.newInstance()
            owner.albumFragment!!.adapterBinder = ItemSelectListener(this)
        }
        owner.albumFragment?.let {
            it.items.clear()
            it.items.addAll(mediaItems)
            // The whole list is replaced and the whole adapter is redrawn on every change.
            it.adapter.setItems(it.items)
            it.adapter.notifyDataSetChanged()
        }
    }

}
