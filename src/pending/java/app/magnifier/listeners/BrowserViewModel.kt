/*
 * Deletes the currently shown gallery item on click. The stored tag for its label is removed, the
 * item leaves the host list, and the adapter is reloaded with the whole list.
 */
package app.magnifier.listeners

import android.view.View
import app.core.data.util.tag.TagStore
import app.gallery.preview.GalleryDragHost

class BrowserViewModel(val mAct: GalleryDragHost) : View.OnClickListener {
    override fun onClick(view: View) {
        val imgName = mAct.items[mAct.currentPosition].label
        TagStore.delete(imgName)
        mAct.items.removeAt(mAct.currentPosition)
        GalleryDragHost.adapterOf(mAct).setItems(mAct.items)
        GalleryDragHost.adapterOf(mAct).notifyDataSetChanged()
    }
}
