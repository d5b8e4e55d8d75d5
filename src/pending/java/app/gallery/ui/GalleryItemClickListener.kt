/*
 * Stateless singleton callback for the gallery layout manager that ignores its arguments and only
 * calls EventReporter.flush.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drawing.shape.storage.EventReporter
import com.vellafen.gallery.view.GalleryLayoutManager

object GalleryItemClickListener : GalleryLayoutManager.o0OoOO {
  public override fun ooO0o0oO(recyclerView: RecyclerView?, childView: View?, position: Int) {
    EventReporter.flush()
  }
}
