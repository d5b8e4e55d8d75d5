/*
 * A singleton selection listener for the gallery layout manager. Each selection logs one tracking
 * event under a decoded name through EventDispatcher, and parent, view and position are ignored.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import com.vellafen.gallery.view.GalleryLayoutManager.OnItemSelectedListener

/** 相册选中时回调 */
object ItemSelectionListener : OnItemSelectedListener {
    override fun onItemSelected(
        parent: RecyclerView,
        view: View,
        position: Int,
    ) {
        EventDispatcher.track(Base64Decryptor.decryptBase64(byteArrayOf(), 250))
    }
}
