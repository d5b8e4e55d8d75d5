/*
 * Shows the size of a changed MediaItem list in a DocumentSortFragment and sets its select-all
 * background and isSelecting flag. Select-all is on only when the list matches the fragment's
 * documents in size.
 */
package app.media.clean

import androidx.lifecycle.Observer
import app.media.R
import app.media.download.MediaItem
import app.security.crypto.StringDecoder as KeyedByteDecoder

class ListUpdateObserver<T>(val holder: DocumentSortFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val list = t as List<MediaItem>
        DocumentSortFragment.bindingOf(holder).countText.text = buildString {
            append(KeyedByteDecoder.decode(byteArrayOf(), 3))
            append(list.size)
            append('个')
        }
        // An empty list never counts as all selected, and a null documents never matches. For
        // example, 3 of 3 turns it on and 2 of 3 turns it off.
        if (list.isNotEmpty() && list.size == holder.documents?.size) {
            DocumentSortFragment.bindingOf(holder).view.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            holder.isSelecting = true
            holder.adapter.notifyDataSetChanged()
        } else {
            DocumentSortFragment.bindingOf(holder).view.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            holder.isSelecting = false
            holder.adapter.notifyDataSetChanged()
        }
    }
}
