/*
 * Closes the host gallery screen on click, saving or changing nothing.
 */
package app.magnifier.listeners

import android.view.View
import app.gallery.preview.GalleryDragHost

class BrowserChromeClient(val mAct: GalleryDragHost) : View.OnClickListener {
    override fun onClick(view: View) {
        mAct.finish()
    }
}
