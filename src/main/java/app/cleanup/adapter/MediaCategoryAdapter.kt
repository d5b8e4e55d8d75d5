/*
 * Shows FlaggedListRecord rows as category headers: onCreateViewHolder inflates the category
 * layout, and each holder's bind sets the arrow from the record's active flag, attaches a
 * ToggleClickListener to the header and fills the count text. The callback is a public field that
 * this adapter never calls itself.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sort.model.FlaggedListRecord
import app.cleaner.res.DrawableIds
import app.cleaner.res.LayoutIds
import app.cleaner.res.databinding.NewsListBinding
import app.ui.binding2.BaseBindingAdapter
import app.security.crypto.Base64Decryptor

class MediaCategoryAdapter(@JvmField var callback: (Boolean, FlaggedListRecord, Int) -> Unit) :
    BaseBindingAdapter<FlaggedListRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return MediaCategoryViewHolder(
            inflater.inflate(
                LayoutIds.cleanup_item_media_catogry,
                parent,
                false
            )
        )
    }

    inner class MediaCategoryViewHolder(itemView: View) :
        BindingViewHolder<FlaggedListRecord>(itemView) {
        /**
         * Lets code that holds only the view holder reach the enclosing adapter.
         */
        val delegate get() = this@MediaCategoryAdapter

        override fun bind(item: FlaggedListRecord) {
            val b = binding as NewsListBinding

            // Active records get the down arrow and inactive ones the up arrow; both branches set
            // it on every bind, so a reused holder drops its old arrow.
            if (item.active) {
                b.arrow.setBackgroundResource(DrawableIds.cleanup_icon_arrow_down_black)
            } else {
                b.arrow.setBackgroundResource(DrawableIds.cleanup_icon_arrow_up_black)
            }
            b.header.setOnClickListener(ToggleClickListener(this, item))

            // Counts 1 through 4 each pick their own decoded label; any other count leaves
            // countText as it was.
            when (item.count) {
                1 -> b.countText.text =
                    Base64Decryptor.decryptBase64(byteArrayOf(), 202)

                2 -> b.countText.text =
                    Base64Decryptor.decryptBase64(byteArrayOf(), 125)

                3 -> b.countText.text =
                    Base64Decryptor.decryptBase64(byteArrayOf(), 13)

                4 -> b.countText.text =
                    Base64Decryptor.decryptBase64(byteArrayOf(), 50)
            }
        }
    }
}
