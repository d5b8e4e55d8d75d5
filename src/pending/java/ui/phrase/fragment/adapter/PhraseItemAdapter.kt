/*
 * Shows TextRecord items as rows of an icon and text in a RecyclerView. Each bind writes the row
 * position into the record's count and sets visibility from the record. A null entry shows only
 * the icon, and an empty title hides both views. A flagged record shows the selected icon plus its
 * note when one is present, and an unflagged record shows its title with the normal icon.
 */
package ui.phrase.fragment.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CoroutineUtils
import app.feature.game.phrase.R
import app.binding.model.TextRecord

class PhraseItemAdapter(var items: List<TextRecord>?) :
    RecyclerView.Adapter<PhraseItemAdapter.ItemViewHolder>() {


    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data: TextRecord? = if (items == null) null else items!![position]
        if (data == null) {
            // The icon drawable is not set in this branch, so a recycled holder keeps whatever
            // icon an earlier bind gave it.
            holder.icon.visibility = View.VISIBLE
            holder.text.visibility = View.GONE
        } else {
            data.count = position
            // TextUtils.isEmpty treats a null title the same as an empty one, so either hides the
            // whole row content while the row itself stays in the list.
            if (TextUtils.isEmpty(data.title)) {
                holder.icon.visibility = View.GONE
                holder.text.visibility = View.GONE
            } else {
                holder.icon.visibility = View.VISIBLE
                // For example, a flagged record with note "x" shows the selected icon and "x",
                // while a flagged record with an empty note shows only the selected icon.
                if (data.flagged) {
                    CoroutineUtils.setIcon(holder.icon, R.drawable.phrase_icon_text_sel)

                    if (!TextUtils.isEmpty(data.note)) {
                        holder.text.visibility = View.VISIBLE
                        holder.text.text = data.note
                    } else {
                        // When the text view is hidden, it keeps its old string from reuse, since
                        // the text is written only when the view is shown.
                        holder.text.visibility = View.GONE
                    }
                } else {
                    holder.text.visibility = View.VISIBLE
                    holder.text.text = data.title
                    CoroutineUtils.setIcon(holder.icon, R.drawable.phrase_icon_text_nor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.game_phrase_item_phrase, parent, false)

        return ItemViewHolder(itemView)
    }

    /**
     * The child views are looked up once, when the holder is created, and then reused on every
     * bind.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView
        val text: AppCompatTextView

        init {
            icon = itemView.findViewById(R.id.item_phrase_iv)
            text = itemView.findViewById(R.id.item_phrase_tv)
        }
    }
}
