package app.cleanup.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.data.entity.MediaItem
import com.drakeet.multitype.MultiTypeAdapter

/** A preview row's play button: hands the row's item to the row binder's item click listener. */
class PreviewClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val adapter = holder.bindingAdapter as MultiTypeAdapter
        val position = holder.bindingAdapterPosition
        val binder = adapter.types.getType<Any>(adapter.types.firstIndexOf(MediaItem::class.java)).delegate as GalleryPreviewAdapter
        binder.itemClickListener?.onItemClick(v, position, adapter.items[position] as MediaItem)
    }
}
