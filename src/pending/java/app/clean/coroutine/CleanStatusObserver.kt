/*
 * Refreshes the clean screen's texts each time the observed value changes. The value is cast to
 * TimedRecord, and its endTime and startTime are formatted as sizes for the size and tip texts.
 * The action text is then switched between a dimmed, unclickable state when startTime is zero and
 * a full-alpha, clickable state that shows that size. All views are reached through the presenter
 * that TxCleanFragment.getCleanPresenter returns for the fragment.
 */
package app.clean.coroutine

import androidx.lifecycle.Observer
import app.util.SizeFormatter
import app.sort.model.TimedRecord
import app.security.crypto.StringDecoder
import app.security.text.view.helper.SpanHelper
import com.vellafen.module.tx.TxCleanFragment
import app.security.crypto.StringDecoder as StringDecryptor

class CleanStatusObserver<T>(val fragment: TxCleanFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws a ClassCastException if anything other than a TimedRecord is emitted,
        // whatever T is declared as.
        val v = value as TimedRecord
        val presenter = TxCleanFragment.getCleanPresenter(fragment)
        val textView = presenter.binding.sizeText
        // The total is shown after a leading slash, with the number and unit joined with no
        // separator.
        textView.setText(("/" + SizeFormatter.formatSize(v.endTime)) + SizeFormatter.formatUnit(v.endTime))
        val binding = presenter.binding
        val textView2 = binding.tipText
        textView2.setText(
            SpanHelper.buildSpan(
                byteArrayOf(),
                33,
                textView2,
            ).append(StringDecryptor.decrypt(byteArrayOf(), 161)).append(SizeFormatter.formatSize(v.startTime)).append(SizeFormatter.formatUnit(v.startTime)).toString())
        // Both branches set alpha and clickability explicitly, because the same view is reused
        // across updates and must not keep the previous state.
        if (v.startTime == 0L) {
            val binding2 = presenter.binding
            val textView3 = binding2.actionText
            textView3.setText(StringDecoder.decode(byteArrayOf(), 103))
            val binding3 = presenter.binding
            SpanHelper.setAlphaValue(byteArrayOf(), 36, binding3.actionText, 0.5f)
            val binding4 = presenter.binding
            val textView4 = binding4.actionText
            textView4.setClickable(false)
        } else {
            val binding2 = presenter.binding
            val textView3 = binding2.actionText
            // The label is closed by the ')' appended after the size and unit.
            textView3.setText(
                SpanHelper.buildPrefixedSpan(
                    byteArrayOf(),
                    35,
                    textView3,
                ).append(StringDecoder.decode(byteArrayOf(), 208)).append(SizeFormatter.formatSize(v.startTime)).append(SizeFormatter.formatUnit(v.startTime)).append(')').toString())
            val binding3 = presenter.binding
            SpanHelper.setAlphaValue(byteArrayOf(), 221, binding3.actionText, 1f)
            val binding4 = presenter.binding
            SpanHelper.setClickableFlag(byteArrayOf(), 195, binding4.actionText, true)
        }
    }
}
