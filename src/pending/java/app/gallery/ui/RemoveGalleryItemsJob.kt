/*
 * Removes one GalleryFile from a GalleryActivity and updates its views to match. remove() takes
 * the item out of activity.items, pushes that list to both adapters, records an event, adds the
 * item to removedItems, rewrites the tvSize label from the removed total and ends with
 * refreshState().
 */
package app.gallery.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.config.EventDispatcher
import app.util.SizeFormatter
import app.security.crypto.StringDecoder as StringCodec
import app.core.text.util.Texts
import app.gallery.ui.databinding.ActivityGalleryBinding
import app.gallery.ui.model.GalleryFile
import app.security.crypto.StringDecoder as ByteStrings
import app.textcallback.GalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveGalleryItemsJob(
    private val activity: GalleryActivity,
    private val item: GalleryFile
) {
    // Moves the item from the shown list to the removed list, then refreshes the adapters and the size summary.
    suspend fun remove() = withContext(Dispatchers.Main) {
        // Because this runs inside Dispatchers.Main, the list edit and the adapter and view
        // updates below happen on the main thread.
        activity.items.remove(item)

        with(activity) {
            onItemsChanged()
            gridAdapter.setItems(items)
            listAdapter.setItems(items)
            listAdapter.notifyDataSetChanged()
            gridAdapter.notifyDataSetChanged()

            EventDispatcher.instance.track(StringCodec.decode(byteArrayOf(), 168))
            removedItems.add(item)
            if (removedItems.isNullOrEmpty()) {
                (getBinding() as ActivityGalleryBinding).tvSize.text = StringCodec.decode(byteArrayOf(), 142)
            } else {
                // Totals the size of every item removed so far; for example, removals of 1000 and
                // 2500 give 3500, which is then formatted as a separate value and unit.
                val sizeInBytes = removedItems.sumOf { it.size }
                val s1 = SizeFormatter.formatValue(sizeInBytes)
                val s2 = SizeFormatter.formatUnit(sizeInBytes)
                // The label text goes in first and stays uncoloured, while the size sits in its
                // own builder, so the color span from 0 to its length covers only the size.
                val string = SpannableStringBuilder().apply {
                    append(ByteStrings.decode(byteArrayOf(), 108))
                    val sizeText = Texts.concat(s1, s2)
                    val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 13))
                    append(
                        SpannableStringBuilder().apply {
                            append(sizeText)
                            setSpan(ForegroundColorSpan(color), 0, length, 34)
                        }
                    )
                }
                (getBinding() as ActivityGalleryBinding).tvSize.text = string
            }
            refreshState()
        }
    }
}
