/*
 * Updates a CleanMediaFragment when its MediaItem list changes. The label gets a decoded prefix,
 * the count and a unit character, all chosen by the fragment's mode. The select-all background and
 * allSelected flag follow whether the list is as long as items. Both branches refresh the whole
 * adapter.
 */
package app.media.clean

import androidx.lifecycle.Observer
import app.security.crypto.StringDecoder
import app.media.R
import app.media.download.MediaItem
import app.security.crypto.StringDecoder as KeyedByteDecoder

class SelectionObserver2<T>(val holder: CleanMediaFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val list = t as List<MediaItem>
        // A mode equal to neither decoded value leaves the label unchanged.
        when (holder.mode) {
            KeyedByteDecoder.decode(byteArrayOf(), 52) -> {
                holder.getBinding().label.text = buildString {
                    append(StringDecoder.decode(byteArrayOf(), 254))
                    append(list.size)
                    append('个')
                }
            }
            StringDecoder.decode(byteArrayOf(), 72) -> {
                holder.getBinding().label.text = buildString {
                    append(KeyedByteDecoder.decode(byteArrayOf(), 161))
                    append(list.size)
                    append('张')
                }
            }
        }
        // A null items or an empty list leaves allSelected false, while 5 of 5 sets it true.
        if (list.isNotEmpty() && list.size == holder.items?.size) {
            holder.getBinding().view.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            holder.allSelected = true
            holder.adapter.notifyDataSetChanged()
        } else {
            holder.getBinding().view.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            holder.allSelected = false
            holder.adapter.notifyDataSetChanged()
        }
    }
}
