/*
 * Shows Label answers in a RecyclerView and reports row taps to an optional listener. On each
 * bind, the row's position is written into the label's weight, and the bold flag picks the
 * selected or normal icon. A null list produces zero rows. Each row view gets a debounced click
 * handler, and the view holder looks up the label from its layout position at tap time.
 */
package ui.phrase.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CoroutineUtils
import app.feature.game.phrase.R
import app.binding.model.Label
import app.widget.view.click.setOnDebouncedClickListener

class PhraseAnswerAdapter(var answers: List<Label>?) :
    RecyclerView.Adapter<PhraseAnswerAdapter.AnswerViewHolder>() {

    var listener: AnswerClickListener? = null

    override fun getItemCount(): Int {
        return if (answers == null) 0 else answers!!.size
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = if (answers == null) null else answers!![position]
        // The label's weight is overwritten on every bind, so it holds the latest bound position;
        // for example, the third row sets weight to 2.
        answer?.weight = position
        holder.text.text = if (answer == null) null else answer.text

        if (answer != null && answer.bold) {
            CoroutineUtils.setIcon(holder.icon, R.drawable.phrase_icon_answer_sel)
        } else {
            CoroutineUtils.setIcon(holder.icon, R.drawable.phrase_icon_answer_nor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.game_phrase_item_phrase_answer, parent, false)

        return AnswerViewHolder(itemView)
    }


    /**
     * Declared inner so that click handling can read the adapter's current listener and answers.
     */
    inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        var icon: AppCompatImageView
        var text: AppCompatTextView

        init {
            icon = view.findViewById(R.id.item_phrase_answer_iv)
            text = view.findViewById(R.id.item_phrase_answer_tv)

            view.setOnDebouncedClickListener(this)
        }

        override fun onClick(v: View) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                // layoutPosition is read at click time, so the label passed is the one at that row
                // in the current layout.
                val position = this.layoutPosition
                listener!!.onAnswerClick(v, position, if (answers == null) null else answers!![position])
            }
        }
    }

    interface AnswerClickListener {
        fun onAnswerClick(view: View?, position: Int, label: Label?)
    }
}
