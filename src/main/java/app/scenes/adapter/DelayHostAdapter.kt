/*
 * Binds one RecyclerView row per RankedItem, showing an icon, a name and a delay state. bind picks
 * one of three states: loading (progress bar), value (a range label plus the numeric rank,
 * coloured by colorForDelay) or error (red text). The shared delayEnabled flag gates all of them,
 * and while it is false every row stays in the loading state. Each state sets the visibility and
 * colour of the views it uses, because recycled rows keep the previous item's state.
 */
package app.scenes.adapter

import app.scenes.ColorIds
import app.scenes.LayoutIds
import app.scenes.databinding.DelayViewBinding
import app.drawing.shape.model.RankedItem
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringCipher
import app.ui.binding2.BaseBindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

class DelayHostAdapter : BaseBindingAdapter<RankedItem>() {
    /**
     * Read on every bind. Changing it does not redraw rows already on screen by itself, so the
     * adapter has to be refreshed for the change to show.
     */
    var delayEnabled: Boolean = false
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to parent itself.
        return ViewHolder(inflater.inflate(LayoutIds.scenes_item_host_delay, parent, false))
    }

    /**
     * Every access casts binding to DelayViewBinding, so a binding of another type throws
     * ClassCastException at bind time.
     */
    inner class ViewHolder(root: View) : BindingViewHolder<RankedItem>(root) {
        /**
         * levelText becomes INVISIBLE rather than GONE, so it keeps its space and the row does not
         * shift when a value arrives. The visibility of delayText is left unchanged.
         */
        fun showLoading() {
            (binding as DelayViewBinding).levelText.setVisibility(View.INVISIBLE)
            (binding as DelayViewBinding).progressBar.setVisibility(View.VISIBLE)
            (binding as DelayViewBinding).delayText.setText(Base64Decryptor.decryptBase64(byteArrayOf(), 165))
            (binding as DelayViewBinding).delayText.setTextColor(
                ResourcesCompat.getColor(
                    (binding as DelayViewBinding).delayText.getResources(),
                    ColorIds.primaryTextColor, null
                )
            )
        }

        /**
         * From bind this runs only with delayEnabled true. The else branch hides the level if it
         * is called otherwise. With a rank of -1, colorForDelay returns textRed for the level.
         */
        fun bindError(item: RankedItem) {
            if (delayEnabled) {
                (binding as DelayViewBinding).levelText.setText(Base64Decryptor.decryptBase64(byteArrayOf(), 91))
                (binding as DelayViewBinding).levelText.setVisibility(View.VISIBLE)
                (binding as DelayViewBinding).levelText.setTextColor(
                    colorForDelay(
                        this@DelayHostAdapter, item.rank,
                        (binding as DelayViewBinding).levelText
                    )
                )
            } else {
                (binding as DelayViewBinding).levelText.setVisibility(View.GONE)
            }
            (binding as DelayViewBinding).progressBar.setVisibility(View.GONE)
            (binding as DelayViewBinding).delayText.setText(StringCipher.decode(byteArrayOf(), 240))
            (binding as DelayViewBinding).delayText.setTextColor(
                ResourcesCompat.getColor(
                    (binding as DelayViewBinding).delayText.getResources(),
                    ColorIds.textRed, null
                )
            )
            (binding as DelayViewBinding).delayText.setVisibility(View.VISIBLE)
        }

        /**
         * Icon and name are set before any state branch, so they show even while the row is
         * loading. The icon takes priority as a drawable resource id.
         */
        override fun bind(item: RankedItem) {
            (binding as DelayViewBinding).iconView.setImageResource(item.priority)
            (binding as DelayViewBinding).nameText.setText(item.tag)
            // With delays off, revision and rank are ignored and the row stays in the loading
            // state.
            if (!delayEnabled) {
                showLoading()
                return
            }
            // A revision of 1 shows loading and 2 shows a measured value. Any other revision shows
            // the error state.
            when (item.revision) {
                1 -> showLoading()

                // Any negative rank counts as a failed measurement, even when revision is 2.
                2 -> if (item.rank <= -1) {
                    bindError(item)
                } else {
                    (binding as DelayViewBinding).levelText
                        .setText(
                            when {
                                item.rank < 0        -> Base64Decryptor.decryptBase64(byteArrayOf(), 117)

                                // These bands match the thresholds in colorForDelay. Rank 45 falls
                                // in 31..50 and takes that band's label with green_60c48b. Rank
                                // 600 falls through to else and textRed.
                                item.rank <= 30      -> Base64Decryptor.decryptBase64(byteArrayOf(), 159)

                                item.rank in 31..50  -> Base64Decryptor.decryptBase64(byteArrayOf(), 143)

                                item.rank in 51..100 -> StringCipher.decode(byteArrayOf(), 13)

                                item.rank in 101..200 -> Base64Decryptor.decryptBase64(byteArrayOf(), 123)

                                item.rank in 201..500 -> Base64Decryptor.decryptBase64(byteArrayOf(), 157)

                                else                 -> StringCipher.decode(byteArrayOf(), 82)
                            }
                        )
                    (binding as DelayViewBinding).levelText.setVisibility(View.VISIBLE)
                    (binding as DelayViewBinding).levelText.setTextColor(
                        colorForDelay(
                            this@DelayHostAdapter, item.rank,
                            (binding as DelayViewBinding).levelText
                        )
                    )
                    (binding as DelayViewBinding).levelText.setBackground(null)
                    (binding as DelayViewBinding).progressBar.setVisibility(View.GONE)
                    (binding as DelayViewBinding).delayText.setText(item.rank.toString())
                    (binding as DelayViewBinding).delayText.setTextColor(
                        ResourcesCompat.getColor((binding as DelayViewBinding).delayText.getResources(), ColorIds.primaryTextColor, null)
                    )
                    (binding as DelayViewBinding).delayText.setVisibility(View.VISIBLE)
                }

                else -> bindError(item)
            }
        }
    }

    companion object {
        // Picks the text colour for a delay value by its range
        @JvmStatic
        fun colorForDelay(adapter: DelayHostAdapter, delay: Int, view: View): Int {
            val res = view.getContext().resources
            // Each threshold is an inclusive upper bound, checked in order. So 30 gives
            // green_15b464 and 31 gives green_60c48b. A delay of 120 fails <= 100 and matches <=
            // 200, giving red_f59285. Negative delays and delays above 500 both get textRed.
            return when {
                delay < 0      -> ResourcesCompat.getColor(res, ColorIds.textRed, null)

                delay <= 30    -> ResourcesCompat.getColor(res, ColorIds.green_15b464, null)

                delay <= 50    -> ResourcesCompat.getColor(res, ColorIds.green_60c48b, null)

                delay <= 100   -> ResourcesCompat.getColor(res, ColorIds.green_7acc9c, null)

                delay <= 200   -> ResourcesCompat.getColor(res, ColorIds.red_f59285, null)

                delay <= 500   -> ResourcesCompat.getColor(res, ColorIds.red_f47f6f, null)

                else           -> ResourcesCompat.getColor(res, ColorIds.textRed, null)
            }
        }
    }
}
