package app.module.gallery

import android.view.View
import app.gallery.ui.TabFragmentOpener
import pp.k.gallery.GalleryPreviewActivity

/** The preview page's action button: opens the page's current item in the video sheet, as a row's play button does. */
class PreviewClickListener(private val activity: GalleryPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        TabFragmentOpener(activity).onItemClick(v, activity.currentIndex, activity.items[activity.currentIndex])
    }
}
