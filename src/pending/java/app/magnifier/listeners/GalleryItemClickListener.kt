/*
 * Flushes the shared EventReporter each time the gallery layout manager reports a selection. It
 * ignores the recycler view, the item and the position.
 */
package app.magnifier.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drawing.shape.storage.EventReporter
import com.vellafen.gallery.view.GalleryLayoutManager

object GalleryItemClickListener : GalleryLayoutManager.OnItemSelectedListener {
    override fun onItemSelected(recyclerView: RecyclerView, item: View?, position: Int) {
        EventReporter.instance.flush()
    }
}
