/*
 * Closes the gallery activity by calling finish when the attached view is clicked.
 */
package app.gallery.ui

import android.view.View
import app.textcallback.GalleryActivity

class CloseOnClickListener(private val activity: GalleryActivity) : View.OnClickListener {
  public override fun onClick(v: View?) {
    activity.finish()
  }
}
