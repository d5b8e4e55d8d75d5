/*
 * Shows a VideoFragment dialog for a tapped item, taking the path from the activity's items list
 * at that position instead of from the data argument.
 */
package app.gallery.ui

import android.view.View
import app.core.base.ui.BaseListAdapter
import app.gallery.data.entity.MediaItem
import app.player.dialog.VideoFragment
import app.security.crypto.Base64Decryptor
import pp.k.gallery.GalleryPreviewActivity

class TabFragmentOpener(
    private val gallery: GalleryPreviewActivity,
) : BaseListAdapter.OnItemClickListener<MediaItem> {
    override fun onItemClick(view: View, position: Int, data: MediaItem) {
        // Throws if that entry's path is null.
        val path = gallery.items[position].path!!
        VideoFragment(path).showDialog(
            gallery.supportFragmentManager,
            Base64Decryptor.decryptBase64(byteArrayOf(), 78)
        )
    }
}
