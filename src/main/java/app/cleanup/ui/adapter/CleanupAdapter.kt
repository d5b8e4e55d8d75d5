/*
 * Shows a list of NamedString cleanup points in a RecyclerView, one row per item, each inflated
 * from the cleanup_item_point layout. The adapter creates a CleanupViewHolder for each row. The
 * holder sets up its action button once when it is constructed. On each bind it picks an icon and
 * two texts by comparing the item's type with decoded keys. Taps are passed to the base adapter's
 * itemClickListener along with the row's current position and its item from dataSource().
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawing.shape.model.NamedString
import app.home.CleanupItemBinding
import app.home.DrawableRes
import app.home.LayoutRes
import app.ads.view.click.setOnDebouncedClick
import app.security.crypto.KeyedByteDecoder
import app.security.crypto.Base64Decryptor
import app.ui.binding2.BaseBindingAdapter

class CleanupAdapter : BaseBindingAdapter<NamedString>() {

    /**
     * Passes false for attachToRoot so that RecyclerView, not the inflater, adds the row view to
     * parent.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder =
        CleanupViewHolder(
            inflater.inflate(
                LayoutRes.cleanup_item_point,
                parent,
                false
            )
        )

    /**
     * Declared inner so the holder can reach the adapter's itemClickListener and dataSource() when
     * a tap happens.
     */
    inner class CleanupViewHolder(itemView: View) :
        BindingViewHolder<NamedString>(itemView) {

        init {
            (binding as CleanupItemBinding).actionButton.setOnDebouncedClick {
                // With no listener set, taps do nothing. The position is read when the tap
                // happens, not when the holder is bound, so it follows the row after items move.
                itemClickListener?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(it, position, dataSource().items[position] as NamedString)
                }
            }
        }

        // Icon and texts depend on the point's type; unknown types leave the views as they are.
        override fun bind(item: NamedString) = with(binding as CleanupItemBinding) {
            // Keys are decoded again on every bind and checked top to bottom. The first equal key
            // wins, so a later branch whose key decodes to the same string would never run.
            when (item.type) {
                Base64Decryptor.decryptBase64(byteArrayOf(), 88) -> {
                    iconView.setImageResource(DrawableRes.cleanup_icon_point_clean_alert)
                    titleView.setText(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 44))
                    subtitleView.setText(Base64Decryptor.decryptBase64(byteArrayOf(), 206))
                }

                KeyedByteDecoder.StringDecoder.decodeString(
                    byteArrayOf(),
                    22
                ) -> {
                    // Uses the same win icon as the fourth branch; only the title and subtitle
                    // texts differ.
                    iconView.setImageResource(DrawableRes.cleanup_icon_point_win)
                    titleView.setText(Base64Decryptor.decryptBase64(byteArrayOf(), 62))
                    subtitleView.setText(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 112))
                }

                Base64Decryptor.decryptBase64(byteArrayOf(), 113) -> {
                    iconView.setImageResource(DrawableRes.cleanup_icon_point_auto_clean)
                    titleView.setText(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 76))
                    subtitleView.setText(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 102))
                }

                Base64Decryptor.decryptBase64(byteArrayOf(), 149) -> {
                    iconView.setImageResource(DrawableRes.cleanup_icon_point_win)
                    titleView.setText(Base64Decryptor.decryptBase64(byteArrayOf(), 191))
                    subtitleView.setText(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 81))
                }

                KeyedByteDecoder.StringDecoder.decodeString(
                    byteArrayOf(),
                    240
                ) -> {
                    iconView.setImageResource(DrawableRes.cleanup_icon_point_notify)
                    titleView.setText(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 6))
                    subtitleView.setText(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 63))
                }

                else -> Unit
            }
        }
    }
}
