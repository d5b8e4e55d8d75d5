/*
 * Rebuilds the host gallery whenever the observed tag record list changes. The host's items are
 * replaced by the new list, which may first get an extra record at the front. The empty view or
 * the list is then shown, and the adapter is refreshed.
 */
package app.magnifier.listeners

import android.view.View
import app.security.crypto.StringDecoder
import app.core.data.config.store.ConfigStore
import app.gallery.holder.GalleryViewHolder
import app.gallery.preview.GalleryDragHost
import app.model.tag.TagRecord
import lib.lifecycle.DataObserver
import app.security.crypto.StringDecoder as StringCipher

class DustViewHolder<T>(val mActivity: GalleryDragHost)  : DataObserver<MutableList<TagRecord>> {
    override fun onChanged(list: MutableList<TagRecord>) {
        mActivity.items.clear()
        // The shared config store is created with a null argument when none exists yet, so the
        // lookups below always have an instance.
        if (ConfigStore.instance == null) {
            ConfigStore.instance = ConfigStore(null)
        }
        val initCallback = ConfigStore.instance!!
        // When the value under this key equals 2, a record labelled with another config string
        // goes first; the cast throws if that value isn't a String.
        if (initCallback.get(StringDecoder.decode(byteArrayOf(), 192)) == 2) {
            val title: String = initCallback.get(StringCipher.decrypt(byteArrayOf(), 123)) as String
            // This inserts into the observed list itself, not only into the host's items.
            list.add(0, TagRecord(label = title))
        }
        mActivity.items.addAll(list)
        if (mActivity.items == null || mActivity.items.isEmpty()) {
            (mActivity.requireBinding() as GalleryViewHolder).emptyView.visibility = View.VISIBLE
            (mActivity.requireBinding() as GalleryViewHolder).recyclerView.visibility = View.GONE
        } else {
            (mActivity.requireBinding() as GalleryViewHolder).emptyView.visibility = View.GONE
            (mActivity.requireBinding() as GalleryViewHolder).recyclerView.visibility = View.VISIBLE
        }
        GalleryDragHost.adapterOf(mActivity).setItems(mActivity.items)
        GalleryDragHost.adapterOf(mActivity).notifyDataSetChanged()
    }
}
