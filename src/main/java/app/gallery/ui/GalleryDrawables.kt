package app.gallery.ui

import cn.mandroidtwo.igctsfun.R

/** Drawable ids under the names the recycle bin's select-all count uses; they point at R. */
object GalleryDrawables {
    @JvmField val cleanupx_checkbox_selected = R.drawable.cleanupx_checkbox_selected
    @JvmField val cleanupx_checkbox_white_unselectd = R.drawable.cleanupx_checkbox_white_unselectd
}
